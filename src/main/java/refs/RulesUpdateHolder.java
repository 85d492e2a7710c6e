package refs;

/** Hands a rule set (or another result) from one step of a coroutine to the next. */
public final class RulesUpdateHolder {
    public Object value;
}

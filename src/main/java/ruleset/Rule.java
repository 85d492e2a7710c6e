package ruleset;

/** A rule as the rules reply carries it. */
public class Rule extends SingleRule {
}

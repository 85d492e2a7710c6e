package collection;

import java.util.ArrayList;
import java.util.HashMap;

import ruleset.SingleRule;

/** The rules indexed by the geometry (or beacon) object that triggers them. */
public class RulesMap {
    public final HashMap<Object, ArrayList<SingleRule>> map = new HashMap<>();

    /** The rules of the key, or an empty list. */
    public ArrayList<SingleRule> get(Object key) {
        ArrayList<SingleRule> rules = map.get(key);
        return rules != null ? rules : new ArrayList<SingleRule>();
    }
}

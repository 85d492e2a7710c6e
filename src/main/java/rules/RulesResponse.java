package rules;

import ruleset.RulesUpdate;

/** The rules service's reply. */
public class RulesResponse {
    public RulesUpdate rulesSet;
}

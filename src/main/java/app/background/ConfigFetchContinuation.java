/*
 * Holds the suspended state of a rule download on a RuleSetManager, keeping its locals in public
 * fields between suspensions, and re-enters downloadRules with itself when resumed.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public boolean flag;
    public String eventId;
    public long timestamp;
    public RuleSetManager handler;
    public Object result;
    public int resultState;
    public final RuleSetManager owner;

    public ConfigFetchContinuation(RuleSetManager ruleSetManager, Continuation completion) {
        super(completion);
        this.owner = ruleSetManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added while the lower bits are kept, so the re-entered call can tell a
        // resumption from a fresh call.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.downloadRules(null, false, this);
    }
}

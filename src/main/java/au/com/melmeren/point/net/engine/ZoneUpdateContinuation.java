/*
 * Holds the suspended state of ZoneRuleEngine.fetchMrtRules. The engine, list, iterator and delay
 * fields keep its locals across suspensions. On resume it stores the result, sets the high bit of
 * label and re-enters fetchMrtRules with itself as the continuation.
 */
package au.com.melmeren.point.net.engine;

import java.util.ArrayList;
import java.util.Iterator;

public final class ZoneUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ZoneRuleEngine engine;
    public ArrayList list;
    public Iterator iterator;
    public long delay;
    public final ZoneRuleEngine zoneEngine;

    public ZoneUpdateContinuation(ZoneRuleEngine ruleEngineMixin, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.zoneEngine = ruleEngineMixin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.zoneEngine.fetchMrtRules(null, false, null, this);
    }
}

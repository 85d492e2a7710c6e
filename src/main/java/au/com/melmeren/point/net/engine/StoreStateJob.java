package au.com.melmeren.point.net.engine;

import b6.SingleRule;

/**
 * Two-argument coroutine body; invoke always goes through create first.
 */
public final class StoreStateJob extends rj.i_2 implements xj.e_2 {
    public final pj.d_2 $nextCompletion;
    public final SingleRule $source;
    public final long $timeoutMillis;
    public final yj.t_2 $timeoutScope;
    public final ZoneRuleEngine $zoneEngine;

    public StoreStateJob(SingleRule source, yj.t_2 timeoutScope, pj.d_2 continuation, ZoneRuleEngine zoneEngine, long timeoutMillis, pj.d_2 nextCompletion) {
        super(2, continuation);
        this.$source = source;
        this.$timeoutScope = timeoutScope;
        this.$zoneEngine = zoneEngine;
        this.$timeoutMillis = timeoutMillis;
        this.$nextCompletion = nextCompletion;
    }

    @Override
    public final pj.d_2 create(Object obj, pj.d_2 completion) {
        return new StoreStateJob(this.$source, this.$timeoutScope, completion, this.$zoneEngine, this.$timeoutMillis, this.$nextCompletion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.imagepipeline.nativecode.b_2.D(obj);
        String ruleId = com.bumptech.glide.c_2.F(this.$source);
        this.$zoneEngine.addMrtZone(this.$timeoutScope.b, ruleId);
        return lj.n_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreStateJob) create(obj, (pj.d_2) obj2)).invokeSuspend(lj.n_2.a);
    }
}

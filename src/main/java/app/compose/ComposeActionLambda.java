/*
 * A single-argument function object whose behaviour is picked by the kind number fixed at
 * construction. invoke switches on kind, casts target and the argument to the types that branch
 * expects, and returns the unit value, a Boolean or a computed result. Several kinds go to helper
 * methods that switch on kind again, so each helper only reaches the branch for the kind invoke
 * routed from: kinds 1 and 6 both call consumeScrollDelta but land in different branches. The only
 * state is target, whose fields some branches read and write. Any kind invoke does not list falls
 * through to its string-key branch.
 */
package app.compose;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ComposeActionLambda extends yj.i_2 implements xj.c_2 {

    /**
     * Receiver of every branch; each kind casts it to a different type, so kind and target type
     * must be chosen together or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Chooses the branch in invoke and in each helper; it is final, so one instance always takes
     * the same path.
     */
    public final int kind;

    public ComposeActionLambda(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by kinds 16, 18 and 23: 16 and 18 wrap target in v0_2 with second argument 3 or 4, and
     * any other kind treats target as e1_2 with 5.
     */
    public final h0.p0_2 createDisposableEffect(h0.q0_2 scope) {
        h0.p0_2 effect;
        switch (this.kind) {
            case 16:
                pd.c_2.m(scope, "$this$DisposableEffect");
                effect = new v0_2((h0.z_2) (this.target), 3);
                break;
            case 18:
                pd.c_2.m(scope, "$this$DisposableEffect");
                effect = new v0_2((h0.l2_2) this.target, 4);
                break;
            default:
                pd.c_2.m(scope, "$this$DisposableEffect");
                effect = new v0_2((androidx.compose.ui.platform.e1_2) (this.target), 5);
                break;
        }
        return effect;
    }

    /**
     * Kind 1 applies delta to the scroll state and returns how much was used; kind 6, like any
     * other kind, takes the list branch, which works on the negated delta and returns the negation
     * of what it applied.
     */
    public final Float consumeScrollDelta(float delta) {
        Float result;
        Object receiver = this.target;

        switch (this.kind) {
            case 1:
                p2_2 scrollState = (p2_2) receiver;
                // Starts from the current value f() plus the remainder e left by the previous
                // call, e.g. f()=10, e=0.25, delta=4.5 gives 14.75.
                float proposed = scrollState.f() + delta + scrollState.e;
                // b_2.m also gets 0 and the int held in d; wasClamped records whether it returned
                // something other than proposed.
                float clamped = com.facebook.imagepipeline.nativecode.b_2.m(proposed, 0.0f, ((Number) scrollState.d.getValue()).intValue());
                boolean wasClamped = !(proposed == clamped);
                float consumed = clamped - scrollState.f();
                // Only the int from C0 is written into a; the part of consumed it leaves out is
                // kept in e and added to the next call's proposed value.
                int rounded = bd.a_2.C0(consumed);
                int newValue = scrollState.f() + rounded;
                scrollState.a.c(newValue);
                scrollState.e = consumed - rounded;
                // When m changed the value, only consumed is reported; otherwise the incoming
                // delta is returned, e.g. 4.5 in the example rather than 4.75.
                if (wasClamped) {
                    delta = consumed;
                }
                result = delta;
                break;
            default:
                z.m0_2 listState = (z.m0_2) receiver;
                float applied = 0.0f;
                // The list works in the opposite sign to delta; applied stays 0, so zero is
                // returned, when the delta is negative and d() is false, or positive and a() is
                // false.
                float scrollDelta = -delta;
                if (!(scrollDelta < 0.0f) || listState.d()) {
                    if (!(scrollDelta > 0.0f) || listState.a()) {
                        // Each call needs at most 0.5 of pending scroll in d on entry; the end of
                        // this branch restores that by clearing d whenever more is left over.
                        if (!(Math.abs(listState.d) <= 0.5f)) {
                            throw new IllegalStateException("entered drag with non-zero pending scroll: " + listState.d);
                        }
                        listState.d += scrollDelta;
                        // Pending scroll above 0.5 runs f() on the value read from k, when
                        // present; pendingBefore lets scrolled measure how far d moved during that
                        // call.
                        if (Math.abs(listState.d) > 0.5f) {
                            float pendingBefore = listState.d;
                            k1.n0_2 remeasurement = (k1.n0_2) listState.k.getValue();
                            if (remeasurement != null) {
                                remeasurement.f();
                            }
                            if (listState.g) {
                                float scrolled = pendingBefore - listState.d;
                                if (listState.g) {
                                    z.d0_2 layoutInfo = listState.f();
                                    // Prefetch needs at least one entry in f(): a negative
                                    // scrolled takes the b of the element M0 returns plus one,
                                    // otherwise the b of the element H0 returns minus one.
                                    if (!((Collection) layoutInfo.f()).isEmpty()) {
                                        boolean forward = scrolled < 0.0f;
                                        int prefetchIndex = forward ? ((z.g0_2) mj.s_2.M0(layoutInfo.f())).b + 1 : ((z.g0_2) mj.s_2.H0(layoutInfo.f())).b - 1;
                                        // The index is skipped when it equals the last requested h
                                        // or falls outside 0 to g()-1, so repeated calls for the
                                        // same item schedule nothing.
                                        if (prefetchIndex != listState.h && prefetchIndex >= 0 && prefetchIndex < layoutInfo.g()) {
                                            // A change of direction cancels the previous handle in
                                            // i before j and h are overwritten.
                                            if (listState.j != forward) {
                                                a0.w_2 previous = listState.i;
                                                if (previous != null) {
                                                    previous.cancel();
                                                }
                                            }
                                            listState.j = forward;
                                            listState.h = prefetchIndex;
                                            long constraints = ((d2.a_2) listState.o.getValue()).a;
                                            a0.x_2 prefetcher = (a0.x_2) listState.s.a.getValue();
                                            a0.w_2 handle;
                                            // With a prefetcher the request is queued on f and the
                                            // scheduler is posted to e only while i is false, so
                                            // several queued requests share one post; without one,
                                            // the shared da.b_2.c handle is stored.
                                            if (prefetcher != null) {
                                                a0.a0_2 scheduler = (a0.a0_2) prefetcher;
                                                handle = new a0.z_2(prefetchIndex, constraints);
                                                scheduler.f.c(handle);
                                                if (!scheduler.i) {
                                                    scheduler.i = true;
                                                    scheduler.e.post(scheduler);
                                                }
                                            } else {
                                                handle = da.b_2.c;
                                            }
                                            listState.i = handle;
                                        }
                                    }
                                }
                            }
                        }
                        // Within 0.5 the whole scrollDelta counts as applied; otherwise what is
                        // still in d is subtracted and d cleared, e.g. scrollDelta 10 with 3
                        // pending applies 7 and returns -7.
                        if (Math.abs(listState.d) <= 0.5f) {
                            applied = scrollDelta;
                        } else {
                            float leftover = scrollDelta - listState.d;
                            listState.d = 0.0f;
                            applied = leftover;
                        }
                    }
                }
                result = -applied;
                break;
        }
        return result;
    }

    /**
     * Kind 3 reads a position from change via b_2.v with false, passes change and that position to
     * the callback in target, and only then calls change.a().
     */
    public final void handlePointerEvent(h1.o_2 change) {
        switch (this.kind) {
            case 3:
                pd.c_2.m(change, "it");
                xj.e_2 callback = (xj.e_2) this.target;
                long position = com.facebook.imagepipeline.nativecode.b_2.v(change, false);
                callback.invoke(change, new w0.c_2(position));
                change.a();
                break;
            default:
                pd.c_2.m(change, "it");
                f0.s1_2.x(this.target);
                throw null;
        }
    }

    /**
     * Kind 12 hands value to the observer's pending i under the f lock and skips it whenever h is
     * set; kind 24 and others call target's j with the unit value instead.
     */
    public final void updateState(Object value) {
        switch (this.kind) {
            case 12:
                pd.c_2.m(value, "state");
                q0.b0_2 observer = (q0.b0_2) this.target;
                if (!observer.h) {
                    synchronized (observer.f) {
                        q0.a0_2 pending = observer.i;
                        pd.c_2.j(pending);
                        pending.c(value);
                    }
                }
                break;
            default:
                pd.c_2.m(value, "it");
                ((kk.o_2) this.target).j(lj.n_2.a);
                break;
        }
    }

    /**
     * Kind 17 passes cause to the continuation in d, if any, and clears d so it is resumed at most
     * once from here; kind 28 and others report a non-null cause through g, then, even for a null
     * cause, remove the store's absolute path from the static j under the static lock k.
     */
    public final void handleError(Throwable cause) {
        switch (this.kind) {
            case 17:
                h1.z_2 pointerScope = (h1.z_2) this.target;
                ik.h_2 continuation = pointerScope.d;
                if (continuation != null) {
                    ((ik.i_2) continuation).j(cause);
                }
                pointerScope.d = null;
                break;
            default:
                if (cause != null) {
                    n3.f0_2 dataStore = (n3.f0_2) this.target;
                    dataStore.g.j(new n3.h_2(cause));
                }
                Object lock = n3.f0_2.k;
                n3.f0_2 store = (n3.f0_2) this.target;
                synchronized (lock) {
                    n3.f0_2.j.remove(store.c().getAbsolutePath());
                }
                break;
        }
    }

    /**
     * Kind 15 passes the scope on to the a of target's b.
     */
    public final void forwardKeyEvent(z0.g_2 scope) {
        pd.c_2.m(scope, "$this$null");
        b1.d0_2 node = (b1.d0_2) this.target;
        node.b.a(scope);
    }

    @Override
    public final Object invoke(Object arg) {
        lj.n_2 unit = lj.n_2.a;
        switch (this.kind) {
            case 0:
                v0.h_2 focusProperties = (v0.h_2) arg;
                pd.c_2.m(focusProperties, "$this$focusProperties");
                // Kind 0: b receives false exactly when the a of the value held in target's a
                // equals 1, and true otherwise.
                focusProperties.b(!(((e1.a_2) ((e1.c_2) (e1.b_2) this.target).a.getValue()).a == 1));
                return unit;
            case 1:
                return consumeScrollDelta(((Number) arg).floatValue());
            case 2:
                k1.k_2 coordinates = (k1.k_2) arg;
                ((w.f_2) this.target).h = coordinates;
                return unit;
            case 3:
                handlePointerEvent((h1.o_2) arg);
                return unit;
            case 6:
                return consumeScrollDelta(((Number) arg).floatValue());
            case 10:
                pd.c_2.m((d2.b_2) arg, "$this$offset");
                // Kind 10 packs the int from C0 of e() with 0 as the second component via
                // ik.c0_2.c and wraps it in d2.g_2.
                long packedOffset = ik.c0_2.c(bd.a_2.C0(((f0.x_2) (this.target)).a.e()), 0);
                return new d2.g_2(packedOffset);
            case 11:
                long offset = ((w0.c_2) arg).a;
                ((xj.a_2) this.target).invoke();
                return unit;
            case 12:
                updateState(arg);
                return unit;
            case 13:
                pd.c_2.m((v0.r_2) arg, "destination");
                v0.r_2 source = (v0.r_2) this.target;
                // Kind 13 returns FALSE when the destination equals the source in target;
                // otherwise what T returns for the destination must be a v0.r_2, and then y of the
                // destination is returned.
                if (pd.c_2.f((v0.r_2) (arg), source)) {
                    return Boolean.FALSE;
                }
                s0.l_2 node = zb.a_2.T((v0.r_2) (arg), 1024);
                if (!(node instanceof v0.r_2)) {
                    node = null;
                }
                if (((v0.r_2) (node)) != null) {
                    return androidx.compose.ui.focus.a_2.y((v0.r_2) (arg));
                }
                throw new IllegalStateException("Focus search landed at the root.".toString());
            case 15:
                forwardKeyEvent((z0.g_2) arg);
                return unit;
            case 16:
                return createDisposableEffect((h0.q0_2) arg);
            case 17:
                handleError((Throwable) arg);
                return unit;
            case 18:
                return createDisposableEffect((h0.q0_2) arg);
            case 19:
                m1.b_2 childOwner = (m1.b_2) arg;
                pd.c_2.m(childOwner, "childOwner");
                // Kind 19 does nothing unless u() is true; p() runs first when c().b is set,
                // before c().i is read.
                if (childOwner.u()) {
                    if (childOwner.c().b) {
                        childOwner.p();
                    }
                    // Each entry of c().i is added through m1.a_2.a with childOwner.j() as the
                    // coordinator.
                    for (Map.Entry entry : childOwner.c().i.entrySet()) {
                        m1.a_2.a((m1.a_2) (this.target), (k1.a_2) (entry.getKey()), ((Number) entry.getValue()).intValue(), childOwner.j());
                    }
                    m1.c1_2 coordinator = childOwner.j().j;
                    pd.c_2.j(coordinator);
                    // Walks up the j links from j().j, adding each coordinator's lines from b with
                    // values from c, and stops on reaching target's a.j(), whose lines are not
                    // added here; the chain has to reach it.
                    while (!pd.c_2.f(coordinator, ((m1.a_2) (this.target)).a.j())) {
                        for (k1.a_2 alignmentLine : ((m1.a_2) (this.target)).b(coordinator).keySet()) {
                            m1.a_2 alignments = (m1.a_2) (this.target);
                            m1.a_2.a(alignments, alignmentLine, alignments.c(coordinator, alignmentLine), coordinator);
                        }
                        coordinator = coordinator.j;
                        pd.c_2.j(coordinator);
                    }
                }
                return unit;
            case 20:
                s0.k_2 item = (s0.k_2) arg;
                pd.c_2.m(item, "it");
                ((i0.f_2) this.target).c(item);
                return Boolean.TRUE;
            case 21:
                androidx.compose.ui.platform.y1_2 scope = (androidx.compose.ui.platform.y1_2) arg;
                pd.c_2.m(scope, "it");
                androidx.compose.ui.platform.g0_2 delegate = (androidx.compose.ui.platform.g0_2) this.target;
                int[] ids = androidx.compose.ui.platform.g0_2.G;
                delegate.getClass();
                // Kind 21 acts only when scope.i() is true, running the snapshot observer's a with
                // scope, delegate.F and a new f0_2 over delegate and scope.
                if (scope.i()) {
                    delegate.d.getSnapshotObserver().a(scope, delegate.F, new androidx.compose.ui.platform.f0_2(delegate, scope));
                }
                return unit;
            case 22:
                Configuration configuration = (Configuration) arg;
                pd.c_2.m(configuration, "it");
                h0.r0_2 localConfiguration = androidx.compose.ui.platform.m0_2.a;
                ((h0.h2_2) ((q0.s_2) this.target)).c(configuration);
                return unit;
            case 23:
                return createDisposableEffect((h0.q0_2) arg);
            case 24:
                updateState(arg);
                return unit;
            case 25:
                o1.s_2 semantics = (o1.s_2) arg;
                pd.c_2.m(semantics, "$this$fakeSemanticsNode");
                // Kind 25 applies target's a to the semantics receiver through q_2.b.
                o1.q_2.b(semantics, ((o1.e_2) (this.target)).a);
                return unit;
            case 26:
                v1.m0_2 request = (v1.m0_2) arg;
                pd.c_2.m(request, "it");
                int style = request.c;
                v1.t_2 resolver = (v1.t_2) this.target;
                int synthesis = request.d;
                Object resourceKey = request.e;
                v1.d0_2 weight = request.b;
                pd.c_2.m(weight, "fontWeight");
                // Kind 26 builds a new request with null first but the same weight, style,
                // synthesis and resource key, so requests differing only in that field resolve
                // alike, and returns the value of what target's a gives back.
                return resolver.a(new v1.m0_2(null, weight, style, synthesis, resourceKey)).getValue();
            case 27:
                f0.s1_2.x(arg);
                pd.c_2.m(null, "setting");
                throw null;
            case 28:
                handleError((Throwable) arg);
                return unit;
            default:
                // Default, reached by unlisted kinds such as 4, 5, 7, 8, 9 and 14: gathers the b
                // of each value in h's map into keys via A0, joins them with d and then with k's
                // list via P0, and returns true only when key is not in the result.
                String key = (String) arg;
                pd.c_2.m(key, "key");
                a4.y_2 owner = (a4.y_2) this.target;
                List extraKeys = owner.d;
                Collection values = (Collection) ((Map) owner.h.getValue()).values();
                ArrayList keys = new ArrayList();
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    mj.q_2.A0(((a4.v_2) it.next()).b, keys);
                }
                List combined = mj.s_2.P0(keys, extraKeys);
                return !mj.s_2.P0((List) owner.k.getValue(), combined).contains(key);
        }
    }
}

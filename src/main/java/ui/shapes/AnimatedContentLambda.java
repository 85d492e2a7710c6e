/*
 * Runs one of three composable bodies picked by $key, using r's three arguments and four captured
 * objects. Branch 0 keeps a fade and a scale animatable across calls, starts FadeEffect and
 * ScaleEffect on them, and lays out the children under a modifier built from their current values.
 * Branch 1 looks up a h0.c1_2 state from the captured objects and then throws. The default branch
 * lays out, inside a padding modifier, wb.a_2.B with two captured strings and the option picked by
 * a captured index state.
 */
package ui.shapes;

import androidx.compose.ui.platform.d2_2;

import h0.a2_2;
import h0.f2_2;
import h0.h2_2;

import java.util.List;

public final class AnimatedContentLambda extends yj.i_2 implements xj.f_2 {
    /**
     * Selects the branch of r: 0 runs the animated body, 1 the state lookup, and any other value
     * the padded option body.
     */
    public final int $key;
    /**
     * The four captured objects are read per branch: branch 0 needs child and local to be null and
     * casts $parent to TransitionTarget; the default branch casts them to two strings, an Object[]
     * and a q0.s_2.
     */
    public final Object child;
    public final Object local;
    public final Object $creatingThread;
    public final Object $parent;

    public AnimatedContentLambda(Object childObj, Object releasedObj, Object expirationObj, Object parentObj, int i) {
        super(3);
        this.$key = i;
        this.child = childObj;
        this.local = releasedObj;
        this.$creatingThread = expirationObj;
        this.$parent = parentObj;
    }

    @Override
    public final Object r(Object obj, Object obj2, Object obj3) {
        s0.f_2 modifier = v9.d_2.e;
        s0.j_2 shape = s0.j_2.b;
        lj.n_2 unit = lj.n_2.a;
        boolean flag = false;
        switch (this.$key) {
            case 0: {
                h0.y_2 composerImpl;
                xj.e_2 binaryFunction = (xj.e_2) obj;
                h0.i_2 composer = (h0.i_2) obj2;
                int intValue = ((Number) obj3).intValue();
                pd.c_2.m(binaryFunction, "children");
                // Unless some of the bits in 14 are already set, ORs in 4 when composerImpl.g
                // accepts the children and 2 otherwise; for example, intValue 0 with g true
                // becomes 4.
                if ((intValue & 14) == 0) {
                    composerImpl = (h0.y_2) composer;
                    intValue |= composerImpl.g(binaryFunction) ? 4 : 2;
                }
                int changed = intValue;
                // The body is skipped through R only when the masked value equals 18 and y() is
                // true; with intValue 4 from above, 4 & 91 is 4, so the body runs.
                if ((changed & 91) == 18) {
                    composerImpl = (h0.y_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.R();
                        break;
                    }
                }
                // Helpers.assertNullValue throws ClassCastException for any non-null value, so
                // this branch proceeds only when child and local are null.
                Helpers.assertNullValue(this.child);
                Helpers.assertNullValue(this.local);
                boolean same = pd.c_2.f(null, null);

                // Timing trace: same true with a size other than 1 gives duration 150 and delay
                // 75; same true with size 1 gives 150 and 0; same false gives 75 and 0.
                int delay = 75;
                int duration;
                if (same) {
                    duration = 150;
                } else {
                    duration = 75;
                }
                if (!same || mj.s_2.F0((Iterable) (List) this.$creatingThread).size() == 1) {
                    delay = 0;
                }
                mb.h_2 fadeEasing = u.u_2.b;
                pd.c_2.m(fadeEasing, "easing");
                u.r0_2 fadeSpec = new u.r0_2(duration, delay, fadeEasing);
                Helpers.assertNullValue(this.child);
                v.y_2 transitionSpec = new v.y_2(5, null, (TransitionTarget) this.$parent);
                composerImpl = (h0.y_2) composer;
                composerImpl.W(1016418159);
                composerImpl.W(-492369756);
                // The value from B is replaced only when it is the da.b_2.e marker, and the new
                // value is handed to h0. The fade animatable is therefore created once, starting
                // at 0 when same is true and at 1 otherwise, and reused on later calls.
                Object fadeState = composerImpl.B();
                se.e_2 empty = da.b_2.e;
                if (fadeState == empty) {
                    fadeState = com.bumptech.glide.e_2.a(same ? 0.0f : 1.0f);
                    composerImpl.h0(fadeState);
                }
                composerImpl.r(false);
                u.d_2 fadeAnimatable = (u.d_2) fadeState;
                si.d_2.c(same, new FadeEffect(fadeAnimatable, same, fadeSpec, transitionSpec, null), composerImpl);
                u.j_2 fadeValue = fadeAnimatable.c;
                composerImpl.r(false);
                u.q_2 scaleEasing = u.u_2.a;
                pd.c_2.m(scaleEasing, "easing");
                u.r0_2 scaleSpec = new u.r0_2(duration, delay, scaleEasing);
                composerImpl.W(2003504988);
                composerImpl.W(-492369756);
                // Same create-once pattern for scale, starting at 0.8 when same is true and 1.0
                // otherwise, with its timing built from scaleEasing.
                Object scaleState = composerImpl.B();
                if (scaleState == empty) {
                    scaleState = com.bumptech.glide.e_2.a(same ? 0.8f : 1.0f);
                    composerImpl.h0(scaleState);
                }
                composerImpl.r(false);
                u.d_2 scaleAnimatable = (u.d_2) scaleState;
                si.d_2.c(same, new ScaleEffect(scaleAnimatable, same, scaleSpec, null), composerImpl);
                u.j_2 scaleValue = scaleAnimatable.c;
                composerImpl.r(false);
                // The current scale value is passed twice and the fade value once, alongside
                // shape, and both values are read on every call after the two effects are started.
                s0.m_2 layerModifier = androidx.compose.ui.graphics.a_2.g(shape, ((Number) scaleValue.getValue()).floatValue(), ((Number) scaleValue.getValue()).floatValue(), ((Number) fadeValue.getValue()).floatValue(), null, false, 131064);
                Helpers.assertNullValue(this.child);
                s0.m_2 semanticsModifier = zb.a_2.c0(layerModifier, false, new SemanticsLambda(0));
                composerImpl.W(733328855);
                k1.x_2 measurePolicy = y.p_2.c(modifier, false, composer);
                composerImpl.W(-1323940314);
                d2.b_2 density = (d2.b_2) composerImpl.k(androidx.compose.ui.platform.c1_2.e);
                d2.i_2 layoutDirection = (d2.i_2) composerImpl.k(androidx.compose.ui.platform.c1_2.k);
                d2_2 viewConfiguration = (d2_2) composerImpl.k(androidx.compose.ui.platform.c1_2.p);
                m1.h_2.l0.getClass();
                v.c1_2 nodeFactory = m1.g_2.b;
                o0.c_2 materialized = androidx.compose.ui.layout.a_2.i(semanticsModifier);
                // If composerImpl.a is not a h0.d_2, rd.c_2.Q runs and the branch throws instead
                // of laying anything out.
                if (composerImpl.a instanceof h0.d_2) {
                    composerImpl.Z();
                    // L picks between creating a node through nodeFactory and calling j0; either
                    // way, the same four values are then written with p0 under the m1.g_2 keys.
                    if (composerImpl.L) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.j0();
                    }
                    composerImpl.x = false;
                    rd.c_2.p0(composer, measurePolicy, m1.g_2.e);
                    rd.c_2.p0(composer, density, m1.g_2.d);
                    rd.c_2.p0(composer, layoutDirection, m1.g_2.f);
                    rd.c_2.p0(composer, viewConfiguration, m1.g_2.g);
                    composerImpl.q();
                    materialized.r(new a2_2(composer), composer, 0);
                    composerImpl.W(2058660585);
                    // Only the bits of changed under 14 are passed on to the children, which are
                    // the bits set from the g check above.
                    binaryFunction.invoke(composer, changed & 14);

                    composerImpl.r(false);
                    composerImpl.r(true);
                    composerImpl.r(false);
                    composerImpl.r(false);
                    break;
                } else {
                    rd.c_2.Q();
                    throw null;
                }
            }
            case 1: {
                h0.d_2 applier = (h0.d_2) obj;
                f2_2 slots = (f2_2) obj2;
                s0.i_2.n(applier, "<anonymous parameter 0>", slots, "slots", (h0.c0_2) obj3, "<anonymous parameter 2>");
                h0.c1_2 state = (h0.c1_2) this.child;
                // When child holds no state, it is taken from h of local's b field; a null result
                // there leads to qf.c1_2.i with the message and then a throw.
                if (state == null) {
                    h0.a0_2 parentContext = ((h0.y_2) this.local).b;
                    Helpers.assertNullValue(this.$creatingThread);
                    state = parentContext.h();
                    if (state == null) {
                        qf.c1_2.i("Could not resolve state for movable content");
                        throw null;
                    }
                }
                state.getClass();
                pd.c_2.m(null, "table");
                // The value passed to qf.c1_2.A is true only when slots.m is at most 0 and o at
                // slots.r + 1 equals 1; otherwise it is flag, which is false.
                qf.c1_2.A(slots.m <= 0 && slots.o(slots.r + 1) == 1 ? true : flag);
                int current = slots.r;
                int parent = slots.h;
                int end = slots.i;
                slots.a(1);
                slots.J();
                slots.e();
                // Every path through this branch ends in a throw, so it never reaches the shared
                // return.
                throw null;
            }
            default: {
                // Uses the same bit handling as branch 0, but the check is made with e on the
                // padding value.
                y.e0_2 padding = (y.e0_2) obj;
                h0.i_2 composer = (h0.i_2) obj2;
                int intValue = ((Number) obj3).intValue();
                pd.c_2.m(padding, "padding");
                if ((intValue & 14) == 0) {
                    intValue |= ((h0.y_2) composer).e(padding) ? 4 : 2;
                }
                if ((intValue & 91) == 18) {
                    h0.y_2 skipComposer = (h0.y_2) composer;
                    if (skipComposer.y()) {
                        skipComposer.R();
                        break;
                    }
                }
                y.g0_2 paddingModifier = new y.g0_2(padding);
                shape.u(paddingModifier);
                String firstText = (String) this.child;
                String secondText = (String) this.local;
                Object[] options = (Object[]) this.$creatingThread;
                q0.s_2 indexState = (q0.s_2) this.$parent;
                h0.y_2 composerImpl = (h0.y_2) composer;
                composerImpl.W(733328855);
                k1.x_2 measurePolicy = y.p_2.c(modifier, false, composer);
                composerImpl.W(-1323940314);
                d2.b_2 density = (d2.b_2) composerImpl.k(androidx.compose.ui.platform.c1_2.e);
                d2.i_2 layoutDirection = (d2.i_2) composerImpl.k(androidx.compose.ui.platform.c1_2.k);
                d2_2 viewConfiguration = (d2_2) composerImpl.k(androidx.compose.ui.platform.c1_2.p);
                m1.h_2.l0.getClass();
                v.c1_2 nodeFactory = m1.g_2.b;
                o0.c_2 materialized = androidx.compose.ui.layout.a_2.i(paddingModifier);
                if (composerImpl.a instanceof h0.d_2) {
                    composerImpl.Z();
                    if (composerImpl.L) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.j0();
                    }
                    composerImpl.x = false;
                    rd.c_2.p0(composer, measurePolicy, m1.g_2.e);
                    rd.c_2.p0(composer, density, m1.g_2.d);
                    rd.c_2.p0(composer, layoutDirection, m1.g_2.f);
                    rd.c_2.p0(composer, viewConfiguration, m1.g_2.g);
                    composerImpl.q();
                    materialized.r(new a2_2(composer), composer, 0);
                    composerImpl.W(2058660585);
                    // The index state's value selects from options, so a value below 0 or at least
                    // options.length throws ArrayIndexOutOfBoundsException.
                    int selectedIndex = ((Number) ((h2_2) indexState).getValue()).intValue();
                    wb.a_2.B(firstText, secondText, composer, options[selectedIndex]);
                    composerImpl.r(false);
                    composerImpl.r(true);
                    composerImpl.r(false);
                    composerImpl.r(false);
                    break;
                } else {
                    rd.c_2.Q();
                    throw null;
                }
            }
        }
        // Only branch 0 and the default branch get here, and both return lj.n_2.a.
        return unit;
    }
}

/*
 * Builds the onboarding screens as Compose UI. drawSplashLogo shows a logo and an animation over
 * an R.color.orange background, and calls onDone once the animation progress reaches 1.0.
 * drawOnboardingContent reads pagerState.getCurrentPage() several times to choose the top row
 * (nothing, the page indicator, or a "maybe later" text wired to onClose), the button row and the
 * bottom spacer, and passes the pager state and page content to v1_2.a. drawTitledText turns a
 * plain title into an annotated string and hands every argument on to drawIllustrationPage, which
 * stacks a background, a header image, the title text and an aligned image. Each composable packs
 * per-argument bits into a local i and calls composition.R() instead of drawing when those bits
 * match a fixed pattern and composition.y() is true; it then stores a wrapper of its own arguments
 * in field d of the object from composition.t() when that object is not null.
 */
package app.onboarding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.compose.ui.platform.c1_2;
import androidx.compose.ui.platform.d2_2;
import androidx.compose.ui.platform.m0_2;
import androidx.compose.ui.platform.o0_2;

import au.com.melmeren.point.net.engine.v1_2;
import au.com.melmeren.point.net.engine.z_2;

import com.evvemex.aasmartfuel.R;

import ui.shapes.r1_2;

import h0.a2_2;
import h0.g0_2;
import h0.h2_2;
import h0.m2_2;
import h0.o1_2;
import h0.y_2;

import ik.c0_2;

import k1.x_2;

import app.compose.f0_2;
import app.compose.o2_2;

import v1.d0_2;

import y.e0_2;
import y.l0_2;
import y.n0_2;
import y.p0_2;
import y.r0_2;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and
 * serves as a holder for the onboarding composables and resource tables.
 */
public abstract class OnboardingScreens {

    /**
     * Six header drawables in suffix order, so index k holds onboarding_header_(k+1). The field is
     * final but the array is not, so any caller can overwrite an element for every later reader.
     */
    public static final Integer[] headerImageIds = {
            R.drawable.onboarding_header_1, R.drawable.onboarding_header_2,
            R.drawable.onboarding_header_3, R.drawable.onboarding_header_4,
            R.drawable.onboarding_header_5, R.drawable.onboarding_header_6,
    };

    /**
     * Six drawables in the same suffix order as headerImageIds, so index k again maps to suffix
     * k+1, position for position.
     */
    public static final Integer[] spImageIds = {
            R.drawable.onboarding_sp_1, R.drawable.onboarding_sp_2,
            R.drawable.onboarding_sp_3, R.drawable.onboarding_sp_4,
            R.drawable.onboarding_sp_5, R.drawable.onboarding_sp_6,
    };

    /**
     * Six string resource ids in the same suffix order as the two drawable tables above.
     */
    public static final Integer[] subtitleIds = {
            R.string.onboarding_subtitle_1, R.string.onboarding_subtitle_2,
            R.string.onboarding_subtitle_3, R.string.onboarding_subtitle_4,
            R.string.onboarding_subtitle_5, R.string.onboarding_subtitle_6,
    };


    /**
     * Draws the onboarding pager together with the indicator, the "maybe later" label, the page
     * buttons and the bottom spacer. Each of these is chosen from the page that pagerState.getCurrentPage()
     * returns.
     */
    public static final void drawOnboardingContent(
            final androidx.compose.foundation.pager.PagerState pagerState,
            final kotlin.jvm.functions.Function0 onNext,
            final kotlin.jvm.functions.Function0 onBack,
            final kotlin.jvm.functions.Function0 onLocationLearnMore,
            final kotlin.jvm.functions.Function0 onEnableLocationClicked,
            final kotlin.jvm.functions.Function0 onTurnOnNotificationClicked,
            final kotlin.jvm.functions.Function0 onClose,
            androidx.compose.runtime.Composer composer,
            final int changed
    ) {
        // These checks run before composer is touched, so a null argument throws at once and
        // nothing is composed. The message for pagerState names it "state".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerState, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNext, "onNext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBack, "onBack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLocationLearnMore, "onLocationLearnMore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnableLocationClicked, "onEnableLocationClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onTurnOnNotificationClicked, "onTurnOnNotificationClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClose, "onClose");
        // The composer must be a y_2. Any other Composer makes this cast throw ClassCastException
        // before anything is drawn.
        y_2 composition = (y_2) composer;
        composition.X(-279023840);
        // Each parameter owns a three-bit slot in i: pagerState uses bits 1-3 (mask 14), onNext
        // uses bits 4-6 (mask 112), and so on up to onClose (mask 3670016 = 14 << 18). A slot
        // already set in changed is kept. An empty slot gets the larger value when the
        // composition.e or composition.g call returns true and the smaller one otherwise, e.g. 4
        // or 2 for pagerState, 32 or 16 for onNext.
        int i = (changed & 14) == 0 ? (composition.e(pagerState) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) i |= composition.g(onNext) ? 32 : 16;
        if ((changed & 896) == 0) i |= composition.g(onBack) ? 256 : 128;
        if ((changed & 7168) == 0) i |= composition.g(onLocationLearnMore) ? 2048 : 1024;
        if ((57344 & changed) == 0) i |= composition.g(onEnableLocationClicked) ? 16384 : 8192;
        if ((458752 & changed) == 0) i |= composition.g(onTurnOnNotificationClicked) ? 131072 : 65536;
        if ((3670016 & changed) == 0) i |= composition.g(onClose) ? 1048576 : 524288;

        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the sum of the smaller value from
        // every slot. So when all seven calls above returned false, changed added no masked bits
        // and composition.y() is true, the else branch runs composition.R() instead of drawing. If
        // e(pagerState) returned true, slot one holds 4, and 4 masked by 2995931 is 0, so the
        // value differs and the layout below is built.
        if ((2995931 & i) != 599186 || !composition.y()) {
            // Every spacer and the inner button row start their modifier chains from this same
            // s0.j_2.b value rather than from boxModifier.
            s0.j_2 baseModifier = s0.j_2.b;
            // boxModifier applies x0.r_2.c and com.facebook.imagepipeline.nativecode.b_2.h on top
            // of p0_2.b(baseModifier) for the outer column.
            s0.m_2 boxModifier = bd.a_2.q(p0_2.b(baseModifier), x0.r_2.c,
                    com.facebook.imagepipeline.nativecode.b_2.h);
            s0.d_2 contentAlignment = v9.d_2.m;
            composition.W(-483455358);
            y.e_2 verticalArrangement = y.k_2.a;
            x_2 columnMeasure = y.t_2.a(contentAlignment, composition);
            composition.W(-1323940314);
            d2.b_2 density = (d2.b_2) composition.k(c1_2.e);
            d2.i_2 layoutDirection = (d2.i_2) composition
                    .k(c1_2.k);
            d2_2 viewConfiguration = (d2_2) composition.k(c1_2.p);
            m1.h_2.l0.getClass();
            v.c1_2 nodeFactory = m1.g_2.b;
            o0.c_2 materialize = androidx.compose.ui.layout.a_2.i(boxModifier);
            // The whole layout, including the inner row in the switch, is built only when
            // composition.a is an h0.d_2. The result is kept in a local and tested again for the
            // row.
            boolean applier = composition.a instanceof h0.d_2;
            if (applier) {
                composition.Z();
                if (composition.L) {
                    composition.l(nodeFactory);
                } else {
                    composition.j0();
                }
                composition.x = false;
                o2_2 setMeasurePolicy = m1.g_2.e;
                // The four rd.c_2.p0 calls pair each value read above with its m1.g_2 setter. The
                // setters are kept in locals because the button row inside the switch passes the
                // same four to its own p0 calls.
                rd.c_2.p0(composition, columnMeasure, setMeasurePolicy);
                o2_2 setDensity = m1.g_2.d;
                rd.c_2.p0(composition, density, setDensity);
                o2_2 setLayoutDirection = m1.g_2.f;
                rd.c_2.p0(composition, layoutDirection, setLayoutDirection);
                o2_2 setViewConfiguration = m1.g_2.g;
                rd.c_2.p0(composition, viewConfiguration, setViewConfiguration);
                composition.q();
                materialize.r(new a2_2(composition), composition, 0);
                composition.W(2058660585);
                composition.W(773894976);
                composition.W(-492369756);
                // The value from composition.B() is compared with da.b_2.e, and only on a match is
                // a new g0_2 built from si.d_2.f(composition) and passed to composition.h0. Either
                // way, field b of the g0_2 gives the coroutine scope handed to the pager content
                // below.
                Object it = composition.B();
                se.e_2 emptyMarker = da.b_2.e;
                if (it == emptyMarker) {
                    z_2 scope = si.d_2.f(composition);
                    g0_2 scopeHolder = new g0_2(scope);
                    composition.h0(scopeHolder);
                    it = scopeHolder;
                }
                composition.r(false);
                ik.z_2 coroutineScope = ((g0_2) it).b;
                composition.r(false);
                // Context comes from the m0_2.b local. Its package manager and package name are
                // used to read the app's own target SDK on every pass.
                Context context = (Context) composition.k(m0_2.b);
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                int targetSdkVersion;
                try {
                    targetSdkVersion = packageManager.getApplicationInfo(packageName, 0).targetSdkVersion;
                } catch (PackageManager.NameNotFoundException e) {
                    // getApplicationInfo declares the checked NameNotFoundException, and
                    // sneakyThrow rethrows it unchanged even though this method has no throws
                    // clause.
                    throw sneakyThrow(e);
                }
                // Both conditions must hold. Target SDK 34 on a device at API 31 gives 6, and
                // target 33 on API 33 gives 7. The value is the first argument to v1_2.a, and the
                // switch below has a branch for page 6 that shows the notification button.
                int notifPermissionApi = (targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33) ? 7 : 6;
                // The current page is read here and again by each of the three later branches, so
                // every choice in one pass depends on pagerState.
                int page = pagerState.getCurrentPage();
                // True only for pages 1 to 4: page 0 gives false, page 4 gives true and page 5
                // gives false. It is the tenth argument to v1_2.a.
                boolean show = 1 <= page && page < 5;
                float fraction = 1.0f;
                // The content holder captures the packed bits i together with the scope and
                // pagerState, so it sees the slot values this pass computed.
                ac.j_2 pagerContent = new ac.j_2(onLocationLearnMore, i, coroutineScope, pagerState);
                // (i << 6) & 896 moves the pagerState slot from bits 1-3 into bits 7-9, the slot
                // of v1_2.a's third argument, where pagerState sits. For example, a slot value of
                // 4 becomes 256. All other slots of i are masked away.
                v1_2.a(notifPermissionApi, s0.i_2.q(fraction), pagerState, false, 0.0f, null, null, null, null, show, com.bumptech.glide.c_2.s(composition, -871513531, pagerContent), composition, (i << 6) & 896, 6, 504);
                // Top row per page. Page 0 draws nothing. Pages 1 to 4 draw a 32 spacer, the
                // indicator and a 24 spacer. Every page above 4 draws a 32 spacer, the "maybe
                // later" text and a 24 spacer. Each branch passes its own number to composition.W
                // and ends with r(false).
                if (pagerState.getCurrentPage() == 0) {
                    composition.W(549304385);
                    composition.r(false);
                } else if (pagerState.getCurrentPage() <= 4) {
                    composition.W(549304453);
                    c0_2.f(p0_2.d(baseModifier, 32), composition, 6);
                    // Four dots are drawn, and the page number is used directly as the dot
                    // position, so page 1 marks the first dot and page 4 the last. The changed
                    // value 48 sets bits inside mask 112, so drawPageIndicator skips its own check
                    // of pageCount and tests only currentPage.
                    drawPageIndicator(pagerState.getCurrentPage(), 4, 48, composition);
                    c0_2.f(p0_2.d(baseModifier, 24), composition, 6);
                    composition.r(false);
                } else {
                    composition.W(549304638);
                    c0_2.f(p0_2.d(baseModifier, 32), composition, 6);
                    // The label text comes from R.string.maybe_later and its colour from
                    // R.color.orange. The style is field g of the u8.b_2 read from u8.e_2.b.
                    String laterLabel = com.bumptech.glide.d_2.Q(R.string.maybe_later, composition);
                    q1.y_2 textStyle = ((u8.b_2) composition.k(u8.e_2.b)).g;
                    long orange = bd.a_2.v(R.color.orange, composition);
                    composition.W(1157296644);
                    // This callback pattern repeats throughout. A new f0_2 wrapping onClose is
                    // made only when composition.e(onClose) is true or composition.B() gave the
                    // da.b_2.e marker; otherwise the object from B() is used. The integer second
                    // argument differs at each f0_2 site in this class (9 and 11 through 18), so
                    // no two sites share a tag.
                    boolean changed7 = composition.e(onClose);
                    Object closeCallback = composition.B();
                    if (changed7 || closeCallback == emptyMarker) {
                        f0_2 closeWrapper = new f0_2(onClose, 11);
                        composition.h0(closeWrapper);
                        closeCallback = closeWrapper;
                    }
                    composition.r(false);
                    r1_2.b(laterLabel, com.bumptech.glide.e_2.r((xj.a_2) closeCallback), orange, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composition, 0, 0, 65528);
                    c0_2.f(p0_2.d(baseModifier, 24), composition, 6);
                    composition.r(false);
                }
                // Button row per page. Page 1 gets a single Next button and pages 2 to 4 a Back
                // and Next pair in a row. Page 5 gets the location button and page 6 the
                // notification button. Page 0, and any page above 6, falls to the default branch
                // and draws nothing.
                switch (pagerState.getCurrentPage()) {
                    case 1:
                        composition.W(549305081);
                        String nextLabel = com.bumptech.glide.d_2.Q(R.string.next, composition);
                        composition.W(1157296644);
                        boolean changed8 = composition.e(onNext);
                        Object nextCallback = composition.B();
                        if (changed8 || nextCallback == emptyMarker) {
                            f0_2 nextWrapper = new f0_2(onNext, 12);
                            composition.h0(nextWrapper);
                            nextCallback = nextWrapper;
                        }
                        composition.r(false);
                        // Passing 0 as changed leaves every slot of drawNextButton empty, so it
                        // evaluates both label and callback itself.
                        drawNextButton(nextLabel, (xj.a_2) nextCallback, composition, 0);
                        composition.r(false);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        composition.W(549305205);
                        composition.W(693286680);
                        // The row follows the same call sequence as the outer column, with l0_2.a
                        // over y.k_2.a and v9.d_2.j giving its measure value.
                        x_2 rowMeasure = l0_2.a(y.k_2.a, v9.d_2.j, composition);
                        composition.W(-1323940314);
                        d2.b_2 density2 = (d2.b_2) composition.k(c1_2.e);
                        d2.i_2 layoutDirection2 = (d2.i_2) composition.k(c1_2.k);
                        d2_2 viewConfiguration2 = (d2_2) composition.k(c1_2.p);
                        o0.c_2 materialize2 = androidx.compose.ui.layout.a_2.i(baseModifier);
                        if (applier) {
                            composition.Z();
                            if (composition.L) {
                                composition.l(nodeFactory);
                            } else {
                                composition.j0();
                            }
                            composition.x = false;
                            rd.c_2.p0(composition, rowMeasure, setMeasurePolicy);
                            rd.c_2.p0(composition, density2, setDensity);
                            rd.c_2.p0(composition, layoutDirection2, setLayoutDirection);
                            rd.c_2.p0(composition, viewConfiguration2, setViewConfiguration);
                            composition.q();
                            materialize2.r(new a2_2(composition), composition, 0);
                            composition.W(2058660585);
                            n0_2 rowScope = n0_2.a;
                            String backLabel = com.bumptech.glide.d_2.Q(R.string.back, composition);
                            composition.W(1157296644);
                            boolean changed9 = composition.e(onBack);
                            Object backCallback = composition.B();
                            if (changed9 || backCallback == emptyMarker) {
                                f0_2 backWrapper = new f0_2(onBack, 13);
                                composition.h0(backWrapper);
                                backCallback = backWrapper;
                            }
                            composition.r(false);
                            // drawTertiaryButton gets changed 6, which fills the scope slot, so
                            // only label and callback are tested inside; 6 & 731 is 2, the same as
                            // the smaller slot value. Back therefore takes the outlined style with
                            // reversed colours.
                            drawTertiaryButton(rowScope, backLabel, (xj.a_2) backCallback, composition, 6);
                            // The 16 separates Back from Next in the row.
                            c0_2.f(p0_2.e(baseModifier, 16), composition, 6);
                            String rowNextLabel = com.bumptech.glide.d_2.Q(R.string.next, composition);
                            composition.W(1157296644);
                            boolean changed10 = composition.e(onNext);
                            Object rowNextCallback = composition.B();
                            if (changed10 || rowNextCallback == emptyMarker) {
                                f0_2 nextBtnWrapper = new f0_2(onNext, 14);
                                composition.h0(nextBtnWrapper);
                                rowNextCallback = nextBtnWrapper;
                            }
                            composition.r(false);
                            // Next in this row uses drawSecondaryButton, unlike page 1, which uses
                            // drawNextButton.
                            drawSecondaryButton(rowScope, rowNextLabel, (xj.a_2) rowNextCallback, composition, 6);
                            composition.r(false);
                            composition.r(true);
                            composition.r(false);
                            composition.r(false);
                            composition.r(false);
                            break;
                        } else {
                            rd.c_2.Q();
                            throw null;
                        }
                    // Page 5 reuses drawNextButton with the R.string.enable_location_services
                    // label and onEnableLocationClicked.
                    case 5:
                        composition.W(549305616);
                        String enableLabel = com.bumptech.glide.d_2.Q(R.string.enable_location_services, composition);
                        composition.W(1157296644);
                        boolean changed11 = composition.e(onEnableLocationClicked);
                        Object enableCallback = composition.B();
                        if (changed11 || enableCallback == emptyMarker) {
                            f0_2 enableWrapper = new f0_2(onEnableLocationClicked, 15);
                            composition.h0(enableWrapper);
                            enableCallback = enableWrapper;
                        }
                        composition.r(false);
                        drawNextButton(enableLabel, (xj.a_2) enableCallback, composition, 0);
                        composition.r(false);
                        break;
                    // Page 6 reuses drawNextButton with the R.string.turn_on_notifications label
                    // and onTurnOnNotificationClicked.
                    case 6:
                        composition.W(549305771);
                        String notifLabel = com.bumptech.glide.d_2.Q(R.string.turn_on_notifications, composition);
                        composition.W(1157296644);
                        boolean changed12 = composition.e(onTurnOnNotificationClicked);
                        Object notifCallback = composition.B();
                        if (changed12 || notifCallback == emptyMarker) {
                            f0_2 notifWrapper = new f0_2(onTurnOnNotificationClicked, 16);
                            composition.h0(notifWrapper);
                            notifCallback = notifWrapper;
                        }
                        composition.r(false);
                        drawNextButton(notifLabel, (xj.a_2) notifCallback, composition, 0);
                        composition.r(false);
                        break;
                    default:
                        composition.W(549305919);
                        composition.r(false);
                        break;
                }
                // Page 0 gets no bottom spacer. Every other page gets 16 when
                // Configuration.screenHeightDp is 640 or less and 58 otherwise: 640 gives 16 and
                // 641 gives 58. The Configuration is read from the m0_2.a local on each pass.
                composition.W(-557401688);
                if (pagerState.getCurrentPage() != 0) {
                    Configuration config = (Configuration) composition.k(m0_2.a);
                    if (config.screenHeightDp <= 640) {
                        composition.W(549306024);
                        c0_2.f(p0_2.d(baseModifier, 16), composition, 6);
                        composition.r(false);
                    } else {
                        composition.W(549306103);
                        c0_2.f(p0_2.d(baseModifier, 58), composition, 6);
                        composition.r(false);
                    }
                }
                composition.r(false);
                composition.r(false);
                composition.r(true);
                composition.r(false);
                composition.r(false);
            } else {
                // When composition.a is not an h0.d_2, rd.c_2.Q() runs and then throw null raises
                // a NullPointerException, so nothing is drawn and the wrapper below is not stored.
                rd.c_2.Q();
                throw null;
            }
        } else {
            composition.R();
        }
        // This runs after either branch. When composition.t() is not null, its field d receives a
        // new OnboardingScreenWrapper.
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // The wrapper gets the incoming changed, not the computed i, plus all seven arguments
            // as passed.
            updateScope.d = new OnboardingScreenWrapper(pagerState, onNext, onBack, onLocationLearnMore, onEnableLocationClicked, onTurnOnNotificationClicked, onClose, changed);
        }
    }

    /**
     * Shows a logo image and an animation in a column over an R.color.orange background, then
     * calls onDone when the animation progress reaches 1.0. onDone is the only argument with a
     * slot, at bits 1-3.
     */
    public static final void drawSplashLogo(final kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.Composer composer, final int changed) {
        y_2 composition = (y_2) composer;
        composition.X(-442585771);
        int i = (changed & 14) == 0 ? (composition.g(onDone) ? 4 : 2) | changed : changed;
        // 11 keeps bits 0, 1 and 3. A false composition.g(onDone) gives slot value 2, and 2 & 11
        // is 2, so with composition.y() true, composition.R() runs. A true result gives 4, and 4 &
        // 11 is 0, so the body runs.
        if ((i & 11) != 2 || !composition.y()) {
            s0.d_2 contentAlignment = v9.d_2.m;
            s0.m_2 boxModifier = p0_2.b(bd.a_2.q(s0.j_2.b,
                    bd.a_2.v(R.color.orange, composition), com.facebook.imagepipeline.nativecode.b_2.h));
            composition.W(-483455358);
            y.e_2 verticalArrangement = y.k_2.a;
            x_2 columnMeasure = y.t_2.a(contentAlignment, composition);
            composition.W(-1323940314);
            d2.b_2 density = (d2.b_2) composition
                    .k(c1_2.e);
            d2.i_2 layoutDirection = (d2.i_2) composition.k(c1_2.k);
            d2_2 viewConfiguration = (d2_2) composition.k(c1_2.p);
            m1.h_2.l0.getClass();
            v.c1_2 nodeFactory = m1.g_2.b;
            o0.c_2 materialize = androidx.compose.ui.layout.a_2.i(boxModifier);
            boolean applier = composition.a instanceof h0.d_2;
            if (applier) {
                composition.Z();
                if (composition.L) {
                    composition.l(nodeFactory);
                } else {
                    composition.j0();
                }
                composition.x = false;
                o2_2 setMeasurePolicy = m1.g_2.e;
                rd.c_2.p0(composition, columnMeasure, setMeasurePolicy);
                o2_2 setDensity = m1.g_2.d;
                rd.c_2.p0(composition, density, setDensity);
                o2_2 setLayoutDirection = m1.g_2.f;
                rd.c_2.p0(composition, layoutDirection, setLayoutDirection);
                o2_2 setViewConfiguration = m1.g_2.g;
                rd.c_2.p0(composition, viewConfiguration, setViewConfiguration);
                composition.q();
                materialize.r(new a2_2(composition), composition, 0);
                composition.W(2058660585);
                // The logo comes from R.drawable.logo with the content description "logo", and is
                // passed a s0.i_2.q(1.0f) based modifier and v9.e_2.e.
                zb.a_2.d(c0_2.m0(R.drawable.logo, composition), "logo", p0_2.e(s0.i_2.q(1.0f), 220), null, v9.e_2.e, 0.0f, null, composition, 24632, 104);
                // A new p6.r_2 is created on every pass. It is the first argument to both
                // composition.e checks below, whose results, together with the da.b_2.e marker,
                // decide whether resultState and the loader entry are rebuilt.
                final p6.r_2 compositionSpec = new p6.r_2();
                composition.W(-1248473602);
                w.d0_2 onRetry = new w.d0_2(5, null);
                m2_2 localContext = m0_2.b;
                Context context = (Context) composition.k(localContext);
                composition.W(1157296644);
                boolean specChanged = composition.e(compositionSpec);
                Object it = composition.B();
                se.e_2 emptyMarker = da.b_2.e;
                // resultState is rd.c_2.c0 of a fresh p6.q_2. It is rebuilt when
                // composition.e(compositionSpec) is true or B() returned the marker.
                if (specChanged || it == emptyMarker) {
                    it = rd.c_2.c0(new p6.q_2());
                    composition.h0(it);
                }
                composition.r(false);
                q0.s_2 resultState = (q0.s_2) it;
                composition.W(511388516);
                // The two booleans are joined with the non-short-circuit |, so both composition.e
                // calls run on every pass. The fixed string "__LottieInternalDefaultCacheKey__" is
                // the second key, and it is also passed to c0_2.f0, si.d_2.b and p6.x_2.
                boolean changed2 = composition.e(compositionSpec) | composition.e("__LottieInternalDefaultCacheKey__");
                Object it2 = composition.B();
                if (changed2 || it2 == emptyMarker) {
                    composition.h0(c0_2.f0(context, compositionSpec, "__LottieInternalDefaultCacheKey__"));
                }
                composition.r(false);
                // p6.x_2 receives the retry object, context, spec, the "fonts/" prefix, the ".ttf"
                // suffix, the same cache key and resultState, which is the state read just below.
                si.d_2.b(compositionSpec, "__LottieInternalDefaultCacheKey__",
                        new p6.x_2(onRetry, context, compositionSpec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", resultState, null),
                        composition);
                // The value is read through an h2_2 cast, so resultState must be an h2_2 at
                // runtime or the cast throws. The inner getValue then gives the l6.k_2 handed to
                // p6.a_2 and placed in the effect's key array.
                p6.q_2 lottieResult = (p6.q_2) ((h2_2) resultState).getValue();
                composition.r(false);
                l6.k_2 lottieComposition = (l6.k_2) lottieResult.getValue();
                composition.W(683659508);
                p6.o_2 cancellationBehavior = p6.o_2.Immediately;
                boolean cond = !Float.isInfinite(1.0f) && !Float.isNaN(1.0f);
                if (!cond) {
                    throw new IllegalArgumentException("Speed must be a finite number. It is 1.0.".toString());
                }
                composition.W(2024497114);
                composition.W(-492369756);
                Object it3 = composition.B();
                // The p6.j_2 is made only when B() gives the marker. The same object is read later
                // both as the p6.b_2 progress and as the p6.j_2 animatable.
                if (it3 == emptyMarker) {
                    p6.j_2 newAnimatable = new p6.j_2();
                    composition.h0(newAnimatable);
                    it3 = newAnimatable;
                }
                composition.r(false);
                p6.b_2 progress = (p6.b_2) it3;
                composition.r(false);
                composition.W(-492369756);
                Object it4 = composition.B();
                if (it4 == emptyMarker) {
                    // firstRunState starts at Boolean.TRUE and is created only on a marker match.
                    // It is passed to p6.a_2.
                    it4 = rd.c_2.c0(Boolean.TRUE);
                    composition.h0(it4);
                }
                composition.r(false);
                q0.s_2 firstRunState = (q0.s_2) it4;
                composition.W(-180606834);
                Context context2 = (Context) composition.k(localContext);
                o0_2 lottieUtils = y6.g_2.a;
                // The speed is 1 divided by the system animator duration scale read from
                // Settings.Global, which defaults to 1.0 when unset. A scale of 0.5 gives 2.0, a
                // scale of 2 gives 0.5, and a scale of 0 gives positive infinity under float
                // division.
                float cleanSpeed = 1.0f / Settings.Global.getFloat(context2.getContentResolver(), "animator_duration_scale", 1.0f);
                composition.r(false);
                Float valueOf = Float.valueOf(cleanSpeed);
                p6.a_2 animateEffect = new p6.a_2(true, true, progress, lottieComposition, 1, false, cleanSpeed, cancellationBehavior, false, firstRunState, null);
                // The key array holds the composition, TRUE, null, the boxed speed and 1. A change
                // in the composition read or in the speed therefore changes the array contents
                // passed to si.d_2.d with animateEffect.
                si.d_2.d(new Object[]{lottieComposition, Boolean.TRUE, null, valueOf, 1}, animateEffect, composition);
                composition.r(false);
                l6.k_2 currentComposition = (l6.k_2) lottieResult.getValue();
                p6.j_2 animatable = (p6.j_2) progress;
                // viewFraction is the current value of the same animatable. The value is read
                // again for the onDone test below.
                float viewFraction = ((Number) animatable.getValue()).floatValue();
                s0.f_2 logoAlignment = v9.d_2.f;
                // currentComposition is a second read of lottieResult. It goes to df.b_2.a
                // together with viewFraction, the s0.i_2.q(2.0f) based modifier and the v9.d_2.f
                // alignment.
                df.b_2.a(currentComposition, viewFraction, p0_2.c(s0.i_2.q(2.0f)), false, false, false, null, false, logoAlignment, null, false, null, composition, 805306376, 0, 7672);
                // No flag guards this call, so each pass that reads a value of 1.0 or more calls
                // onDone again. Callers must tolerate repeated calls.
                if (((Number) animatable.getValue()).floatValue() >= 1.0f) {
                    onDone.invoke();
                }
                composition.r(false);
                composition.r(true);
                composition.r(false);
                composition.r(false);
            } else {
                rd.c_2.Q();
                throw null;
            }
        } else {
            composition.R();
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // y.l_2 receives the incoming changed, the tag 3 and onDone.
            updateScope.d = new y.l_2(changed, 3, onDone);
        }
    }

    /**
     * Draws a row of pageCount dots, marking in R.color.orange the one whose 1-based position
     * equals currentPage. Here changed is the third parameter, ahead of composer, unlike in the
     * other methods.
     */
    public static final void drawPageIndicator(final int currentPage, final int pageCount, final int changed, androidx.compose.runtime.Composer composer) {
        y_2 composition = (y_2) composer;
        composition.X(-1552082518);
        // currentPage fills bits 1-3 with 4 or 2, and pageCount fills bits 4-6 with 32 or 16, each
        // from composition.c.
        int i = (changed & 14) == 0 ? changed | (composition.c(currentPage) ? 4 : 2) : changed;
        if ((changed & 112) == 0) i |= composition.c(pageCount) ? 32 : 16;
        // 91 keeps bits 0, 1, 3, 4 and 6. With both smaller values, 2 + 16 = 18 passes through
        // unchanged, so with composition.y() true, R() runs. Both larger values give 36, and 36 &
        // 91 is 0, so the row is drawn.
        if ((i & 91) == 18 && composition.y()) {
            composition.R();
        } else {
            s0.j_2 baseModifier = s0.j_2.b;
            composition.W(693286680);
            x_2 rowMeasure = l0_2.a(y.k_2.a, v9.d_2.j, composition);
            composition.W(-1323940314);
            d2.b_2 density = (d2.b_2) composition.k(c1_2.e);
            d2.i_2 layoutDirection = (d2.i_2) composition.k(c1_2.k);
            d2_2 viewConfiguration = (d2_2) composition.k(c1_2.p);
            m1.h_2.l0.getClass();
            v.c1_2 nodeFactory = m1.g_2.b;
            o0.c_2 materialize = androidx.compose.ui.layout.a_2.i(baseModifier);
            boolean applier = composition.a instanceof h0.d_2;
            if (applier) {
                composition.Z();
                if (composition.L) {
                    composition.l(nodeFactory);
                } else {
                    composition.j0();
                }
                composition.x = false;
                o2_2 setMeasurePolicy = m1.g_2.e;
                rd.c_2.p0(composition, rowMeasure, setMeasurePolicy);
                rd.c_2.p0(composition, density, m1.g_2.d);
                rd.c_2.p0(composition, layoutDirection, m1.g_2.f);
                rd.c_2.p0(composition, viewConfiguration, m1.g_2.g);
                composition.q();
                materialize.r(new a2_2(composition), composition, 0);
                composition.W(2058660585);
                composition.W(195037435);
                // Pages are counted from 1 to pageCount inclusive. A pageCount of 0 or below skips
                // the loop, so no dots are drawn. A currentPage of 0, or one above pageCount,
                // leaves every dot in the plain style.
                int page = 1;
                if (page <= pageCount) {
                    for (;;) {
                        // The marked dot starts from baseModifier with R.color.orange and
                        // c0.f_2.a(4), then goes through p0_2.e with 25 and p0_2.d with 8.
                        if (currentPage == page) {
                            composition.W(-534259762);
                            c0_2.f(p0_2.d(p0_2.e(bd.a_2.q(baseModifier, bd.a_2.v(R.color.orange, composition), c0.f_2.a(4)), 25), 8), composition, 0);
                            composition.r(false);
                        } else {
                            composition.W(-534259400);
                            // Plain dots use the colour value 4294693817L and the shape c0.f_2.a,
                            // then get r0_2(8, 8, 8, 8) appended through u.
                            s0.m_2 dotModifier = bd.a_2.q(baseModifier, androidx.compose.ui.graphics.a_2.b(4294693817L), c0.f_2.a);
                            float f = 8;
                            y.x_2 sizeDefaults = p0_2.a;
                            // "$this$size" is the name this check reports if dotModifier is null.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dotModifier, "$this$size");
                            c0_2.f(dotModifier.u(new r0_2(f, f, f, f)), composition, 0);
                            composition.r(false);
                        }
                        composition.W(-534259178);
                        // A spacer of 5 goes after every dot except the last, so pageCount 4 gives
                        // four dots and three spacers.
                        if (page != pageCount) {
                            c0_2.f(p0_2.e(baseModifier, 5), composition, 6);
                        }
                        composition.r(false);
                        // The exit test sits at the bottom so the last page still gets its dot
                        // before the loop stops, and page never passes pageCount.
                        if (page == pageCount) {
                            break;
                        }
                        page++;
                    }
                }
                composition.r(false);
                composition.r(false);
                composition.r(true);
                composition.r(false);
                composition.r(false);
            } else {
                rd.c_2.Q();
                throw null;
            }
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // The wrapper gets both ints and the incoming changed.
            updateScope.d = new LocationScreenWrapper(currentPage, pageCount, changed);
        }
    }

    /**
     * Draws the single button used on pages 1, 5 and 6, coloured with R.color.orange and x0.r_2.c
     * and shaped with c0.f_2.a(10).
     */
    public static final void drawNextButton(final String label, final kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, final int changed) {
        y_2 composition = (y_2) composer;
        composition.X(1032209018);
        // label fills bits 1-3 from composition.e, and onClick fills bits 4-6 from composition.g.
        int i = (changed & 14) == 0 ? changed | (composition.e(label) ? 4 : 2) : changed;
        if ((changed & 112) == 0) i |= composition.g(onClick) ? 32 : 16;
        // Same test as in drawPageIndicator: 18 means both calls returned false.
        if ((i & 91) == 18 && composition.y()) {
            composition.R();
        } else {
            // The modifier chain starts at s0.j_2.b, then applies p0_2.d with 56, p0_2.c, and
            // c0_2.i0 with 16 and 0.
            s0.m_2 buttonModifier = c0_2.i0(p0_2.c(p0_2.d(s0.j_2.b, 56)), 16, 0);
            e0_2 buttonShape = f0.a_2.a;
            f0.j_2 buttonColors = f0.a_2.a(bd.a_2.v(R.color.orange, composition), x0.r_2.c, composition, 48, 12);
            f0.o_2 buttonTextStyle = f0.a_2.b(composition);
            c0.e_2 buttonRoundedShape = c0.f_2.a(10);
            composition.W(1157296644);
            boolean changed6 = composition.e(onClick);
            Object it = composition.B();
            if (changed6 || it == da.b_2.e) {
                f0_2 buttonClickWrapper = new f0_2(onClick, 9);
                composition.h0(buttonClickWrapper);
                it = buttonClickWrapper;
            }
            composition.r(false);
            // The shared TextButtonContent receives the label, the packed i and variant 0; the
            // secondary and tertiary buttons pass 1 and 2. The cached callback reaches wb.a_2.f
            // cast to xj.a_2.
            wb.a_2.f((xj.a_2) it, buttonModifier, buttonTextStyle, buttonRoundedShape, null, buttonColors, com.bumptech.glide.c_2.s(composition, 1880404893, new TextButtonContent(label, i, 0)), composition, 805306416, 332);
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // v.s_2 gets the label, onClick, the incoming changed and tag 14.
            updateScope.d = new v.s_2(label, onClick, changed, 14);
        }
    }

    /**
     * Draws the Next button of the two-button row. It needs the RowScope so that s0.i_2.r can
     * apply the scope to a 56 modifier.
     */
    public static final void drawSecondaryButton(final androidx.compose.foundation.layout.RowScope scope, final String label, final kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, final int changed) {
        y_2 composition = (y_2) composer;
        composition.X(-1668652410);
        // Three slots: scope takes 4 or 2, label 32 or 16, and onClick 256 or 128.
        int i = (changed & 14) == 0 ? (composition.e(scope) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) i |= composition.e(label) ? 32 : 16;
        if ((changed & 896) == 0) i |= composition.g(onClick) ? 256 : 128;
        // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. The three smaller values give 2 + 16 + 128 = 146,
        // which passes through unchanged, so with composition.y() true, R() runs.
        if ((i & 731) == 146 && composition.y()) {
            composition.R();
        } else {
            s0.m_2 buttonModifier = s0.i_2.r(scope, p0_2.d(s0.j_2.b, 56));
            float f = 0;
            // Here 16 goes in the third of the four c0_2.j0 positions, while drawTertiaryButton
            // puts it in the first.
            s0.m_2 fullWidthModifier = c0_2.j0(buttonModifier, f, f, 16, f);
            e0_2 buttonShape = f0.a_2.a;
            f0.j_2 buttonColors = f0.a_2.a(bd.a_2.v(R.color.orange, composition), x0.r_2.c, composition, 48, 12);
            f0.o_2 buttonTextStyle = f0.a_2.b(composition);
            c0.e_2 buttonRoundedShape = c0.f_2.a(10);
            composition.W(1157296644);
            boolean changed12 = composition.e(onClick);
            Object it = composition.B();
            if (changed12 || it == da.b_2.e) {
                f0_2 secondaryClickWrapper = new f0_2(onClick, 17);
                composition.h0(secondaryClickWrapper);
                it = secondaryClickWrapper;
            }
            composition.r(false);
            // Colours match drawNextButton, and the text style comes from f0.a_2.b. Variant 1
            // selects this button's TextButtonContent.
            wb.a_2.f((xj.a_2) it, fullWidthModifier, buttonTextStyle, buttonRoundedShape, null, buttonColors, com.bumptech.glide.c_2.s(composition, -1010564119, new TextButtonContent(label, i, 1)), composition, 805306368, 332);
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // ButtonContentWrapper gets tag 0; drawTertiaryButton uses tag 1 with the same
            // argument list.
            updateScope.d = new ButtonContentWrapper(scope, label, onClick, changed, 0);
        }
    }

    /**
     * Draws the Back button of the row. It reverses drawSecondaryButton's colours, with x0.r_2.f
     * first and R.color.orange second, and adds a border in R.color.orange.
     */
    public static final void drawTertiaryButton(final androidx.compose.foundation.layout.RowScope scope, final String label, final kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, final int changed) {
        y_2 composition = (y_2) composer;
        composition.X(-1329628754);
        int i = (changed & 14) == 0 ? (composition.e(scope) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) i |= composition.e(label) ? 32 : 16;
        if ((changed & 896) == 0) i |= composition.g(onClick) ? 256 : 128;
        if ((i & 731) == 146 && composition.y()) {
            composition.R();
        } else {
            s0.m_2 buttonModifier = s0.i_2.r(scope, p0_2.d(s0.j_2.b, 56));
            float f = 0;
            // Here 16 sits in the first position of c0_2.j0, mirroring drawSecondaryButton.
            s0.m_2 fullWidthModifier = c0_2.j0(buttonModifier, 16, f, f, f);
            e0_2 tertiaryShape = f0.a_2.a;
            f0.j_2 buttonColors = f0.a_2.a(x0.r_2.f, bd.a_2.v(R.color.orange, composition), composition, 6, 12);
            long orange = bd.a_2.v(R.color.orange, composition);
            // v.r_2 gets 3 and an x0.g0_2 of the orange value read just before.
            v.r_2 buttonBorder = new v.r_2(3, new x0.g0_2(orange));
            c0.e_2 buttonRoundedShape = c0.f_2.a(10);
            composition.W(1157296644);
            boolean changed14 = composition.e(onClick);
            Object it = composition.B();
            if (changed14 || it == da.b_2.e) {
                f0_2 tertiaryClickWrapper = new f0_2(onClick, 18);
                composition.h0(tertiaryClickWrapper);
                it = tertiaryClickWrapper;
            }
            composition.r(false);
            // Where the other two buttons pass buttonTextStyle, this one passes null, and where
            // they pass null, it passes buttonBorder. Variant 2 selects this button's
            // TextButtonContent.
            wb.a_2.f((xj.a_2) it, fullWidthModifier, null, buttonRoundedShape, buttonBorder, buttonColors, com.bumptech.glide.c_2.s(composition, 1891239083, new TextButtonContent(label, i, 2)), composition, 805330944, 268);
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            updateScope.d = new ButtonContentWrapper(scope, label, onClick, changed, 1);
        }
    }

    /**
     * Wraps title into a q1.f_2 through q1.d_2 and forwards every other argument to
     * drawIllustrationPage. Bit 32 of defaultsMask marks onClick as defaulted, and bits 1 to 16
     * mark the other five arguments.
     */
    public static final void drawTitledText(int headerResId, String title, int spImageResId,
                                            androidx.compose.ui.Alignment spImageAlignment, int topPadding, kotlin.jvm.functions.Function0 onClick,
                                            androidx.compose.runtime.Composer composer, final int changed, final int defaultsMask) {
        y_2 composition = (y_2) composer;
        composition.X(-1705471154);
        int i = changed;
        // A defaulted argument sets both slot values at once, e.g. 6 = 4 | 2 for headerResId, and
        // skips the composition.c call. Masked by 374491, that slot then reads as 2, the same as a
        // false result.
        if ((defaultsMask & 1) != 0) {
            i |= 6;
        } else if ((changed & 14) == 0) {
            i |= composition.c(headerResId) ? 4 : 2;
        }
        if ((defaultsMask & 2) != 0) {
            i |= 48;
        } else if ((changed & 112) == 0) {
            i |= composition.e(title) ? 32 : 16;
        }
        if ((defaultsMask & 4) != 0) {
            i |= 384;
        } else if ((changed & 896) == 0) {
            i |= composition.c(spImageResId) ? 256 : 128;
        }
        if ((defaultsMask & 8) != 0) {
            i |= 3072;
        } else if ((changed & 7168) == 0) {
            i |= composition.e(spImageAlignment) ? 2048 : 1024;
        }
        if ((defaultsMask & 16) != 0) {
            i |= 24576;
        } else if ((57344 & changed) == 0) {
            i |= composition.c(topPadding) ? 16384 : 8192;
        }
        // effectiveOnClick equals onClick after every branch here, and is replaced below only when
        // the body runs.
        xj.a_2 effectiveOnClick = onClick;
        if ((defaultsMask & 32) != 0) {
            i |= 196608;
            effectiveOnClick = onClick;
        } else if ((458752 & changed) == 0) {
            effectiveOnClick = onClick;
            i |= composition.g(effectiveOnClick) ? 131072 : 65536;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the six smaller slot values added together.
        if ((374491 & i) == 74898 && composition.y()) {
            composition.R();
        } else {
            if ((defaultsMask & 32) != 0) {
                // When bit 32 is set and the body runs, NoOpCallback.INSTANCE is used whatever was
                // passed, and the wrapper stored below captures that replacement.
                effectiveOnClick = NoOpCallback.INSTANCE;
            }
            // The title is appended to field b of a fresh q1.d_2, and b() yields the q1.f_2 passed
            // on as the title. A null title throws in checkNotNullParameter first.
            q1.d_2 builder = new q1.d_2();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "text");
            builder.b.append(title);
            q1.f_2 formattedTitle = builder.b();
            // The forwarded bits keep every slot except title's: masks 14, 896, 7168, 57344 and
            // 458752. Title is replaced by formattedTitle, so its slot is left empty for
            // drawIllustrationPage to fill. Passing defaultsMask 0 makes the callee treat every
            // argument as given.
            drawIllustrationPage(headerResId, formattedTitle, spImageResId, spImageAlignment, topPadding, effectiveOnClick, composition, (57344 & i) | ((i & 14) | (i & 896) | (i & 7168)) | (i & 458752), 0);
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // TextContentWrapper with final argument 1 keeps the plain String title, while
            // drawIllustrationPage stores the same class with 0 and the annotated title.
            updateScope.d = new TextContentWrapper(headerResId, title, spImageResId, spImageAlignment, topPadding, effectiveOnClick, changed, defaultsMask, 1);
        }
    }

    /**
     * Draws one page body. A background image comes first, then a column holding a 28 spacer, the
     * header image, a 24 spacer, the title text and the aligned sp image. Argument slots and
     * defaults follow the same layout as drawTitledText.
     */
    public static final void drawIllustrationPage(int headerResId, androidx.compose.ui.text.AnnotatedString title, int spImageResId,
                                                  androidx.compose.ui.Alignment spImageAlignment, int topPadding, kotlin.jvm.functions.Function0 onClick,
                                                  androidx.compose.runtime.Composer composer, final int changed, final int defaultsMask) {
        y_2 composition = (y_2) composer;
        composition.X(-480016432);
        int i = changed;
        if ((defaultsMask & 1) != 0) {
            i |= 6;
        } else if ((changed & 14) == 0) {
            i |= composition.c(headerResId) ? 4 : 2;
        }
        if ((defaultsMask & 2) != 0) {
            i |= 48;
        } else if ((changed & 112) == 0) {
            i |= composition.e(title) ? 32 : 16;
        }
        if ((defaultsMask & 4) != 0) {
            i |= 384;
        } else if ((changed & 896) == 0) {
            i |= composition.c(spImageResId) ? 256 : 128;
        }
        if ((defaultsMask & 8) != 0) {
            i |= 3072;
        } else if ((changed & 7168) == 0) {
            i |= composition.e(spImageAlignment) ? 2048 : 1024;
        }
        if ((defaultsMask & 16) != 0) {
            i |= 24576;
        } else if ((57344 & changed) == 0) {
            i |= composition.c(topPadding) ? 16384 : 8192;
        }
        xj.a_2 effectiveOnClick = onClick;
        if ((defaultsMask & 32) != 0) {
            i |= 196608;
            effectiveOnClick = onClick;
        } else if ((458752 & changed) == 0) {
            effectiveOnClick = onClick;
            i |= composition.g(effectiveOnClick) ? 131072 : 65536;
        }
        if ((374491 & i) == 74898 && composition.y()) {
            composition.R();
        } else {
            if ((defaultsMask & 32) != 0) {
                // The default here is NoOpAction.INSTANCE, a different object from
                // drawTitledText's NoOpCallback.INSTANCE.
                effectiveOnClick = NoOpAction.INSTANCE;
            }
            s0.f_2 contentAlignment = v9.d_2.i;
            s0.j_2 baseModifier = s0.j_2.b;
            // contentModifier applies x0.r_2.c and com.facebook.imagepipeline.nativecode.b_2.h to
            // the base modifier.
            s0.m_2 contentModifier = bd.a_2.q(baseModifier, x0.r_2.c, com.facebook.imagepipeline.nativecode.b_2.h);
            composition.W(733328855);
            // contentAlignment is v9.d_2.i; it is reused in the sp image padding test below.
            x_2 boxMeasure = y.p_2.c(contentAlignment, false, composition);
            composition.W(-1323940314);
            d2.b_2 density = (d2.b_2) composition.k(c1_2.e);
            d2.i_2 layoutDirection = (d2.i_2) composition.k(c1_2.k);
            d2_2 viewConfiguration = (d2_2) composition.k(c1_2.p);
            m1.h_2.l0.getClass();
            v.c1_2 nodeFactory = m1.g_2.b;
            o0.c_2 materialize = androidx.compose.ui.layout.a_2.i(contentModifier);
            boolean applier = composition.a instanceof h0.d_2;
            if (applier) {
                composition.Z();
                if (composition.L) {
                    composition.l(nodeFactory);
                } else {
                    composition.j0();
                }
                composition.x = false;
                o2_2 setMeasurePolicy = m1.g_2.e;
                rd.c_2.p0(composition, boxMeasure, setMeasurePolicy);
                o2_2 setDensity = m1.g_2.d;
                rd.c_2.p0(composition, density, setDensity);
                o2_2 setLayoutDirection = m1.g_2.f;
                rd.c_2.p0(composition, layoutDirection, setLayoutDirection);
                o2_2 setViewConfiguration = m1.g_2.g;
                rd.c_2.p0(composition, viewConfiguration, setViewConfiguration);
                composition.q();
                materialize.r(new a2_2(composition), composition, 0);
                composition.W(2058660585);
                // The background is the first child, drawn from R.drawable.onboarding_background
                // with the description "background" before the column is opened.
                zb.a_2.d(c0_2.m0(R.drawable.onboarding_background, composition), "background", null, null, null, 0.0f, null, composition, 56, 124);
                s0.m_2 columnModifier = p0_2.b(baseModifier);
                s0.d_2 centerHorizontally = v9.d_2.m;
                composition.W(-483455358);
                y.e_2 verticalArrangement = y.k_2.a;
                x_2 columnMeasure = y.t_2.a(centerHorizontally, composition);
                composition.W(-1323940314);
                d2.b_2 density2 = (d2.b_2) composition
                        .k(c1_2.e);
                d2.i_2 layoutDirection2 = (d2.i_2) composition.k(c1_2.k);
                d2_2 viewConfiguration2 = (d2_2) composition.k(c1_2.p);
                o0.c_2 materialize2 = androidx.compose.ui.layout.a_2.i(columnModifier);
                if (applier) {
                    composition.Z();
                    if (composition.L) {
                        composition.l(nodeFactory);
                    } else {
                        composition.j0();
                    }
                    composition.x = false;
                    rd.c_2.p0(composition, columnMeasure, setMeasurePolicy);
                    rd.c_2.p0(composition, density2, setDensity);
                    rd.c_2.p0(composition, layoutDirection2, setLayoutDirection);
                    rd.c_2.p0(composition, viewConfiguration2, setViewConfiguration);
                    composition.q();
                    materialize2.r(new a2_2(composition), composition, 0);
                    composition.W(2058660585);
                    c0_2.f(p0_2.d(baseModifier, 28), composition, 6);
                    // The header image uses headerResId with no content description and v9.e_2.f.
                    zb.a_2.d(c0_2.m0(headerResId, composition), null, p0_2.c(baseModifier), null, v9.e_2.f, 0.0f, null, composition, 25016, 104);
                    c0_2.f(p0_2.d(baseModifier, 24), composition, 6);
                    // Only a topPadding of exactly 5 selects the clickable text; any other value
                    // draws plain text. Both branches use style field o of u8.b_2 with d0_2.h
                    // applied through q1.y_2.a, and the c0_2.i0 modifier with 16 and 0.
                    if (topPadding == 5) {
                        composition.W(1824426438);
                        s0.m_2 modifier2 = c0_2.i0(baseModifier, 16, 0);
                        q1.y_2 textStyle = ((u8.b_2) composition.k(u8.e_2.b)).o;
                        q1.y_2 textStyle2 = q1.y_2.a(textStyle, 0L, d0_2.h, null, 4194299);
                        // (i >> 3) & 14 moves the title slot from bits 4-6 down to bits 1-3, the
                        // callee's first-argument slot, e.g. 32 becomes 4. The 48 added at the
                        // call fills the modifier slot.
                        int i3 = (i >> 3) & 14;
                        composition.W(511388516);
                        // Both calls run because of the non-short-circuit |. A new
                        // PartnerBindingCallback is made when either returns true or B() gave the
                        // marker.
                        boolean jChanged = composition.e(title) | composition.e(effectiveOnClick);
                        Object clickCallback = composition.B();
                        if (jChanged || clickCallback == da.b_2.e) {
                            // The callback is built from tag 0, the title and effectiveOnClick,
                            // and reaches the text as an xj.c_2.
                            PartnerBindingCallback clickWrapper = new PartnerBindingCallback(0, title, effectiveOnClick);
                            composition.h0(clickWrapper);
                            clickCallback = clickWrapper;
                        }
                        composition.r(false);
                        com.facebook.imagepipeline.nativecode.b_2.b(title, modifier2, textStyle2, false, 0, 0, null, (xj.c_2) clickCallback, composition, i3 | 48, 120);
                        composition.r(false);
                    } else {
                        composition.W(1824426885);
                        s0.m_2 modifier3 = c0_2.i0(baseModifier, 16, 0);
                        q1.y_2 textStyle3 = ((u8.b_2) composition.k(u8.e_2.b)).o;
                        q1.y_2 textStyle4 = q1.y_2.a(textStyle3, 0L, d0_2.h, null, 4194299);
                        // The plain text branch passes b2.j_2(5) and uses the same title slot
                        // shift as the clickable branch.
                        r1_2.c(title, modifier3, 0L, 0L, null, null, null, 0L, null, new b2.j_2(5), 0L, 0, false, 0, 0, null, null, textStyle4, composition, (i >> 3) & 14 | 48, 0, 130556);
                        composition.r(false);
                    }
                    s0.m_2 spImageModifier = p0_2.c(s0.i_2.q(1.0f));
                    // The sp image gets 16 of padding in the first position when
                    // kotlin.jvm.internal.Intrinsics.areEqual(spImageAlignment, contentAlignment) holds, and 16 in the third
                    // position when it holds against v9.d_2.g. Any other alignment gets no
                    // padding.
                    float startPadding = kotlin.jvm.internal.Intrinsics.areEqual(spImageAlignment, contentAlignment) ? (float) 16 : 0;
                    float noPadding = 0;
                    // Intrinsics.areEqual compares with equals, so an alignment object equal to
                    // v9.d_2.g but not the same instance still matches.
                    s0.m_2 alignedModifier = c0_2.j0(spImageModifier, startPadding, noPadding, kotlin.jvm.internal.Intrinsics.areEqual(spImageAlignment, v9.d_2.g) ? 16 : noPadding, noPadding);
                    // (i & 7168) forwards the alignment slot unchanged, because spImageAlignment
                    // is also the fourth argument of zb.a_2.d; 24632 supplies the other bits.
                    zb.a_2.d(c0_2.m0(spImageResId, composition), null, alignedModifier, spImageAlignment, v9.e_2.e, 0.0f, null, composition, (i & 7168) | 24632, 96);
                    composition.r(false);
                    composition.r(true);
                    composition.r(false);
                    composition.r(false);
                    composition.r(false);
                    composition.r(true);
                    composition.r(false);
                    composition.r(false);
                } else {
                    rd.c_2.Q();
                    throw null;
                }
            } else {
                // Reached when composition.a is not an h0.d_2: rd.c_2.Q() runs, then throw null
                // raises a NullPointerException before the wrapper is stored.
                rd.c_2.Q();
                throw null;
            }
        }
        o1_2 updateScope = composition.t();
        if (updateScope != null) {
            // This wrapper, with tag 0, keeps the annotated title and the effective callback.
            updateScope.d = new TextContentWrapper(headerResId, title, spImageResId, spImageAlignment, topPadding, effectiveOnClick, changed, defaultsMask, 0);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the same throwable propagates. At the
        // call site, T is inferred as RuntimeException, which lets a checked exception leave a
        // method that declares none.
        throw (T) thrown;
    }
}

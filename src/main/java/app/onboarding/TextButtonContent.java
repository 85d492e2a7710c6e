/*
 * Content lambda for a text button that draws its label in the theme's boldM style. r receives a
 * row scope, a composer and change flags, and forwards them to content. content null-checks the
 * scope, returns early when the skip check permits, and otherwise passes the label, the style and
 * masked flags to r1_2.b. The three kinds differ only in which bits of the stored $$changed they
 * forward.
 */
package app.onboarding;

import app.theme.AppTypography;
import app.theme.ThemeLocals;

import ui.shapes.r1_2;

import h0.m2_2;
import h0.y_2;

import y.m0_2;

public final class TextButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    // Selects which merged button label this instance draws
    public final int kind;
    /**
     * Change flags from the enclosing call: kind 0 masks them directly, while the other kinds
     * first shift them right by three.
     */
    public final int $$changed;
    public final String $label;

    public TextButtonContent(String str, int i, int i2) {
        super(3);
        this.kind = i2;
        this.$label = str;
        this.$$changed = i;
    }

    @Override // xj.f_2
    public final Object r(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // All three cases make the same call; kind is only acted on inside content.
        switch (this.kind) {
            case 0:
                content((m0_2) obj, (h0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            case 1:
                content((m0_2) obj, (h0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                content((m0_2) obj, (h0.i_2) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }

    public final void content(m0_2 rowScope, h0.i_2 composer, int i) {
        int i2 = this.kind;
        String str = this.$label;
        switch (i2) {
            case 0:
                // Example for the check below: i = 16 gives 16 & 81 = 16, so a skip is possible; i
                // = 17 gives 17, so it always draws.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Skip when nothing changed and the composer allows skipping
                if ((i & 81) == 16) {
                    y_2 composerImpl = (y_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.R();
                        return;
                    }
                }
                m2_2 typographyLocal = ThemeLocals.LocalTypography;
                // Passes $$changed & 14: for 48 that is 0, and for 54 it is 6.
                r1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) ((y_2) composer).k(typographyLocal)).boldM, composer, this.$$changed & 14, 0, 65534);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((i & 81) == 16) {
                    y_2 composerImpl2 = (y_2) composer;
                    if (composerImpl2.y()) {
                        composerImpl2.R();
                        return;
                    }
                }
                m2_2 typographyLocal2 = ThemeLocals.LocalTypography;
                // Shifted by three before masking: 48 >> 3 = 6 and 6 & 14 = 6, so this kind
                // forwards 6 where kind 0 forwards 0.
                r1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) ((y_2) composer).k(typographyLocal2)).boldM, composer, (this.$$changed >> 3) & 14, 0, 65534);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((i & 81) == 16) {
                    y_2 composerImpl3 = (y_2) composer;
                    if (composerImpl3.y()) {
                        composerImpl3.R();
                        return;
                    }
                }
                m2_2 typographyLocal3 = ThemeLocals.LocalTypography;
                r1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTypography) ((y_2) composer).k(typographyLocal3)).boldM, composer, (this.$$changed >> 3) & 14, 0, 65534);
                return;
        }
    }
}

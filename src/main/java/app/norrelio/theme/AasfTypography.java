/*
 * Builds a fixed set of twenty-one text styles that all share the font family from
 * AasfThemeDefaults, and gives the holder value semantics. The constructor builds every style into
 * a local and only then assigns the final fields, so an instance is complete once constructed.
 * equals compares the styles pair by pair with Preconditions.areEqual, hashCode folds them in
 * declaration order through HashUtils.combine, and toString lists them all. Adding or removing a
 * style means updating all three methods in the same order.
 */
package app.norrelio.theme;

import checks.Preconditions;

import com.bumptech.glide.d_2;

import font.FontFamily;
import font.FontWeight;

import hashing.HashUtils;

import text.TextStyle;

public final class AasfTypography {
    public final TextStyle h1;
    public final TextStyle h2;
    public final TextStyle h3;
    public final TextStyle h4;
    public final TextStyle h5;
    public final TextStyle boldL;
    public final TextStyle boldM;
    public final TextStyle boldS;
    public final TextStyle boldXS;
    public final TextStyle boldXXS;
    public final TextStyle mediumL;
    public final TextStyle mediumM;
    public final TextStyle mediumS;
    public final TextStyle regularL;
    public final TextStyle regularM;
    public final TextStyle regularS;
    public final TextStyle regularXS;
    public final TextStyle regularXXS;
    public final TextStyle buttonL;
    public final TextStyle buttonM;
    public final TextStyle buttonS;

    public AasfTypography() {
        // Reading this static field makes AasfThemeDefaults run its static initializer first, so
        // the family is already built, and every style below shares this one instance.
        FontFamily fontFamily = AasfThemeDefaults.fontFamily;

        // The styles differ only in the values passed to d_2.w in second and ninth position and in
        // the weight; every other argument, including the trailing 4128729, is the same in all
        // twenty-one. In every style the ninth value is at least the second, e.g. h1 passes 48 for
        // both and h2 passes 39 and 44.
        TextStyle h1 = new TextStyle(0L, d_2.w(48), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(48), 4128729);

        TextStyle h2 = new TextStyle(0L, d_2.w(39), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(44), 4128729);

        TextStyle h3 = new TextStyle(0L, d_2.w(33), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(38), 4128729);

        TextStyle h4 = new TextStyle(0L, d_2.w(28), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(32), 4128729);

        // h5 is the only heading built with the normal weight; h1 through h4 are bold.
        TextStyle h5 = new TextStyle(0L, d_2.w(22), FontWeight.NORMAL, null, fontFamily, 0L, null, null, d_2.w(28), 4128729);

        // The bold, medium and regular groups repeat one ladder of second-position values, 19, 16,
        // 15 and then 12 and 9 for bold and regular only, and differ only in weight; e.g. boldM,
        // mediumM and regularM all pass 16 and 20.
        TextStyle boldL = new TextStyle(0L, d_2.w(19), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(24), 4128729);

        TextStyle boldM = new TextStyle(0L, d_2.w(16), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle boldS = new TextStyle(0L, d_2.w(15), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle boldXS = new TextStyle(0L, d_2.w(12), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(16), 4128729);

        TextStyle boldXXS = new TextStyle(0L, d_2.w(9), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(12), 4128729);

        TextStyle mediumL = new TextStyle(0L, d_2.w(19), FontWeight.MEDIUM, null, fontFamily, 0L, null, null, d_2.w(24), 4128729);

        TextStyle mediumM = new TextStyle(0L, d_2.w(16), FontWeight.MEDIUM, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle mediumS = new TextStyle(0L, d_2.w(15), FontWeight.MEDIUM, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle regularL = new TextStyle(0L, d_2.w(19), FontWeight.NORMAL, null, fontFamily, 0L, null, null, d_2.w(24), 4128729);

        TextStyle regularM = new TextStyle(0L, d_2.w(16), FontWeight.NORMAL, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle regularS = new TextStyle(0L, d_2.w(15), FontWeight.NORMAL, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle regularXS = new TextStyle(0L, d_2.w(12), FontWeight.NORMAL, null, fontFamily, 0L, null, null, d_2.w(16), 4128729);

        TextStyle regularXXS = new TextStyle(0L, d_2.w(9), FontWeight.NORMAL, null, fontFamily, 0L, null, null, d_2.w(12), 4128729);

        // buttonL is built from the same arguments as boldM, 16, bold and 20, but is a separate
        // object; buttonM and buttonS keep 20 in ninth position while the second value drops to 14
        // and 10.
        TextStyle buttonL = new TextStyle(0L, d_2.w(16), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle buttonM = new TextStyle(0L, d_2.w(14), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        TextStyle buttonS = new TextStyle(0L, d_2.w(10), FontWeight.BOLD, null, fontFamily, 0L, null, null, d_2.w(20), 4128729);

        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.h5 = h5;
        this.boldL = boldL;
        this.boldM = boldM;
        this.boldS = boldS;
        this.boldXS = boldXS;
        this.boldXXS = boldXXS;
        this.mediumL = mediumL;
        this.mediumM = mediumM;
        this.mediumS = mediumS;
        this.regularL = regularL;
        this.regularM = regularM;
        this.regularS = regularS;
        this.regularXS = regularXS;
        this.regularXXS = regularXXS;
        this.buttonL = buttonL;
        this.buttonM = buttonM;
        this.buttonS = buttonS;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        // The class is final, so no subclass can pass this instanceof and the cast below always
        // targets exactly this type.
        if (!(object instanceof AasfTypography))
            return false;
        AasfTypography aasfTypography = (AasfTypography) object;
        // Compares the styles in declaration order and returns false at the first pair
        // Preconditions.areEqual rejects; it reaches true only when all twenty-one pairs pass.
        if (!Preconditions.areEqual((Object) this.h1, (Object) aasfTypography.h1))
            return false;
        if (!Preconditions.areEqual((Object) this.h2, (Object) aasfTypography.h2))
            return false;
        if (!Preconditions.areEqual((Object) this.h3, (Object) aasfTypography.h3))
            return false;
        if (!Preconditions.areEqual((Object) this.h4, (Object) aasfTypography.h4))
            return false;
        if (!Preconditions.areEqual((Object) this.h5, (Object) aasfTypography.h5))
            return false;
        if (!Preconditions.areEqual((Object) this.boldL, (Object) aasfTypography.boldL))
            return false;
        if (!Preconditions.areEqual((Object) this.boldM, (Object) aasfTypography.boldM))
            return false;
        if (!Preconditions.areEqual((Object) this.boldS, (Object) aasfTypography.boldS))
            return false;
        if (!Preconditions.areEqual((Object) this.boldXS, (Object) aasfTypography.boldXS))
            return false;
        if (!Preconditions.areEqual((Object) this.boldXXS, (Object) aasfTypography.boldXXS))
            return false;
        if (!Preconditions.areEqual((Object) this.mediumL, (Object) aasfTypography.mediumL))
            return false;
        if (!Preconditions.areEqual((Object) this.mediumM, (Object) aasfTypography.mediumM))
            return false;
        if (!Preconditions.areEqual((Object) this.mediumS, (Object) aasfTypography.mediumS))
            return false;
        if (!Preconditions.areEqual((Object) this.regularL, (Object) aasfTypography.regularL))
            return false;
        if (!Preconditions.areEqual((Object) this.regularM, (Object) aasfTypography.regularM))
            return false;
        if (!Preconditions.areEqual((Object) this.regularS, (Object) aasfTypography.regularS))
            return false;
        if (!Preconditions.areEqual((Object) this.regularXS, (Object) aasfTypography.regularXS))
            return false;
        if (!Preconditions.areEqual((Object) this.regularXXS, (Object) aasfTypography.regularXXS))
            return false;
        if (!Preconditions.areEqual((Object) this.buttonL, (Object) aasfTypography.buttonL))
            return false;
        if (!Preconditions.areEqual((Object) this.buttonM, (Object) aasfTypography.buttonM))
            return false;
        if (!Preconditions.areEqual((Object) this.buttonS, (Object) aasfTypography.buttonS))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the running value with h1's own hash times 31, then hands each middle field, the
        // running value and 31 to HashUtils.combine in declaration order. buttonS is added last
        // without going through combine. h1 and buttonS are dereferenced directly, and the
        // constructor always sets them to new objects.
        int result = this.h1.hashCode() * 31;
        result = HashUtils.combine(this.h2, result, 31);
        result = HashUtils.combine(this.h3, result, 31);
        result = HashUtils.combine(this.h4, result, 31);
        result = HashUtils.combine(this.h5, result, 31);
        result = HashUtils.combine(this.boldL, result, 31);
        result = HashUtils.combine(this.boldM, result, 31);
        result = HashUtils.combine(this.boldS, result, 31);
        result = HashUtils.combine(this.boldXS, result, 31);
        result = HashUtils.combine(this.boldXXS, result, 31);
        result = HashUtils.combine(this.mediumL, result, 31);
        result = HashUtils.combine(this.mediumM, result, 31);
        result = HashUtils.combine(this.mediumS, result, 31);
        result = HashUtils.combine(this.regularL, result, 31);
        result = HashUtils.combine(this.regularM, result, 31);
        result = HashUtils.combine(this.regularS, result, 31);
        result = HashUtils.combine(this.regularXS, result, 31);
        result = HashUtils.combine(this.regularXXS, result, 31);
        result = HashUtils.combine(this.buttonL, result, 31);
        result = HashUtils.combine(this.buttonM, result, 31);
        return this.buttonS.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Each style is rendered through its own toString by concatenation; the labels for the
        // medium and regular styles are shortened to mL, mM, mS, l, m, s, xs and xxs, so they
        // differ from the field names.
        return "AASFTypography(h1=" + this.h1 + ", h2=" + this.h2 + ", h3=" + this.h3 + ", h4=" + this.h4 + ", h5=" + this.h5 + ", boldL=" + this.boldL + ", boldM=" + this.boldM + ", boldS=" + this.boldS + ", boldXS=" + this.boldXS + ", boldXXS=" + this.boldXXS + ", mL=" + this.mediumL + ", mM=" + this.mediumM + ", mS=" + this.mediumS + ", l=" + this.regularL + ", m=" + this.regularM + ", s=" + this.regularS + ", xs=" + this.regularXS + ", xxs=" + this.regularXXS + ", buttonL=" + this.buttonL + ", buttonM=" + this.buttonM + ", buttonS=" + this.buttonS + ")";
    }
}

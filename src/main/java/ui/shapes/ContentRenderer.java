/*
 * Holds twenty-one values fixed at construction and, when invoked with a composer and an int,
 * forwards all of them with that composer to Layouts.render, then returns lj.n_2.a. The three
 * trailing ints are the only captured values adjusted on the way.
 */
package ui.shapes;

import java.util.Map;

public final class ContentRenderer extends yj.i_2 implements xj.e_2 {
    /**
     * Each field is passed to Layouts.render in the order declared here, so adding or reordering
     * one means changing the constructor and the call together.
     */
    public final q1.f_2 $modifier;
    public final s0.m_2 $contentAlignment;
    public final long $propertiesBitField;
    public final long $propertiesBitMask;
    public final v1.z_2 $contentTransform;
    public final v1.d0_2 $inqueue;
    public final v1.s_2 $fityWeight;
    public final long $inqueueMask1;
    public final b2.k_2 $fityUnit;
    public final b2.j_2 $outqueue;
    public final long $inqueueMask2;
    public final int $index;
    public final boolean $animatable;
    public final int $falure;
    public final int $defaultLifeform;
    public final Map $labelMap;
    public final xj.c_2 $performance;
    public final q1.y_2 $visualizationAlpha;
    public final int $definedByDefault;
    public final int $showFailure;
    public final int $default;

    public ContentRenderer(q1.f_2 modifier, s0.m_2 contentAlignment, long propertiesBitField, long propertiesBitMask,
                           v1.z_2 contentTransform, v1.d0_2 inqueue, v1.s_2 fityWeight, long inqueueMask1,
                           b2.k_2 fityUnit, b2.j_2 outqueue, long inqueueMask2, int index, boolean animatable,
                           int falure, int defaultLifeform, Map labelMap, xj.c_2 performance,
                           q1.y_2 visualizationAlpha, int definedByDefault, int showFailure, int defaultValue) {
        super(2);
        this.$modifier = modifier;
        this.$contentAlignment = contentAlignment;
        this.$propertiesBitField = propertiesBitField;
        this.$propertiesBitMask = propertiesBitMask;
        this.$contentTransform = contentTransform;
        this.$inqueue = inqueue;
        this.$fityWeight = fityWeight;
        this.$inqueueMask1 = inqueueMask1;
        this.$fityUnit = fityUnit;
        this.$outqueue = outqueue;
        this.$inqueueMask2 = inqueueMask2;
        this.$index = index;
        this.$animatable = animatable;
        this.$falure = falure;
        this.$defaultLifeform = defaultLifeform;
        this.$labelMap = labelMap;
        this.$performance = performance;
        this.$visualizationAlpha = visualizationAlpha;
        this.$definedByDefault = definedByDefault;
        this.$showFailure = showFailure;
        this.$default = defaultValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.i_2 composer = (h0.i_2) obj;
        ((Number) obj2).intValue();
        // $definedByDefault always has its lowest bit set before going through rd.c_2.u0, so 6
        // becomes 7 and 7 stays 7. $showFailure goes through u0 unchanged, and $default is passed
        // as is.
        Layouts.render(this.$modifier, this.$contentAlignment, this.$propertiesBitField, this.$propertiesBitMask,
                this.$contentTransform, this.$inqueue, this.$fityWeight, this.$inqueueMask1, this.$fityUnit,
                this.$outqueue, this.$inqueueMask2, this.$index, this.$animatable, this.$falure, this.$defaultLifeform,
                this.$labelMap, this.$performance, this.$visualizationAlpha, composer,
                rd.c_2.u0(this.$definedByDefault | 1), rd.c_2.u0(this.$showFailure),
                this.$default);
        return lj.n_2.a;
    }
}

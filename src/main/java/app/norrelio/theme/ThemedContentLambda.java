/*
 * A two-argument callback that takes a Composer, ignores its integer argument and renders through
 * TypefaceSink with the captured color.
 */
package app.norrelio.theme;

import content.TypefaceSink;

import core.Unit;

import flags.Objects2;

import functions.Function2;

import lambdas.Lambda;

import runtime.Composer;

public final class ThemedContentLambda extends Lambda implements Function2 {
    public final int changed;
    public final long color;

    public ThemedContentLambda(long color, int changed) {
        this.color = color;
        this.changed = changed;
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Sets the lowest bit of the captured changed flags before Objects2.updateChangedFlags,
        // whatever value the caller passed as its second argument.
        TypefaceSink.render(this.color, composer, Objects2.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

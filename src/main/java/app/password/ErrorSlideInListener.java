/*
 * Plays a one-time slide of an error container after the error text has been laid out, using the
 * text's measured height as the distance.
 */
package app.password;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ErrorSlideInListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView errorView;
    public final FrameLayout errorContainer;

    public ErrorSlideInListener(TextView errorView, FrameLayout errorContainer) {
        this.errorView = errorView;
        this.errorContainer = errorContainer;
    }

    @Override
    public void onGlobalLayout() {
        View it = this.errorView;
        // The listener removes itself first, so later layout passes do not start the animation
        // again.
        it.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The height is read here because the view has been measured by the time a global layout
        // fires; before layout it could be 0.
        float height = it.getHeight();
        // Move the container by the message height, then back after a pause.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(this.errorContainer, View.TRANSLATION_Y, 0.0F, height);
        slideOut.setDuration(300L);
        ObjectAnimator slideBack = ObjectAnimator.ofFloat(this.errorContainer, View.TRANSLATION_Y, height, 0.0F);
        // With playSequentially, this delay starts when the first slide ends: about 0.3 s out, 4 s
        // held, 0.3 s back, 4.6 s in total.
        slideBack.setStartDelay(4000L);
        slideBack.setDuration(300L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideOut, slideBack);
        animatorSet.start();
    }
}

/*
 * Stand-in for the speech-bubble container of the bubble-layout library
 * (com.ruochuan.bubblelayout), which no registry serves: a frame that holds the bubble's content
 * (the one-off conversion screen's amount label, moved along above the seek bar's thumb). The
 * bubble outline is drawn by the frame's background.
 */
package com.ruochuan.bubblelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

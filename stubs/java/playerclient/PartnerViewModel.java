package playerclient;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's loading view of a player view: a dark box with a
 * spinner while the player is set up, and an error text when set-up fails.
 */
public final class PartnerViewModel extends FrameLayout {

    public final ProgressBar loadingView;
    public final TextView errorView;

    public PartnerViewModel(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setTextColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showError(String message) {
        loadingView.setVisibility(GONE);
        errorView.setText(message);
        errorView.setVisibility(VISIBLE);
    }
}

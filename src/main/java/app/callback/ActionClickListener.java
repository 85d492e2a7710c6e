package app.callback;

import android.view.View;

/**
 * The click listener a data binding installs on a view whose layout binds a click expression:
 * sourceId names the bound view, the handler runs the expression.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int sourceId;
    public final ClickHandler handler;

    public ActionClickListener(int sourceId, ClickHandler handler) {
        this.sourceId = sourceId;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        this.handler.onClick();
    }
}

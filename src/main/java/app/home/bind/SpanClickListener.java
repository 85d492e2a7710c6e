package app.home.bind;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Clickable text span shared by several screens; kind selects the action. Kind 1: the span is a
 * link in a fragment's text, and a tap opens its URL in the browser.
 */
public final class SpanClickListener extends ClickableSpan {
    public final int kind;
    public final String url;
    public final Object owner;

    public SpanClickListener(int kind, String url, Object owner) {
        this.kind = kind;
        this.url = url;
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        switch (kind) {
            case 1:
                ((Fragment) owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            default:
                return;
        }
    }
}

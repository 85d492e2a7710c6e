/*
 * View binding over a LinearLayout root, with two ways to fill the same four fields. bind expects
 * description, header and toolbar children and stores them as textView, contentView and
 * containerView. bindImageContainer expects an image and a title child, stores the image as
 * contentView and reuses the root as containerView. Both look children up by id and throw on the
 * first id that is missing.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.evvemex.aasmartfuel.R;

public final class HeaderBinding implements ViewBinding {
    public final View contentView;
    public final ViewGroup containerView;
    public final LinearLayout rootView;
    public final TextView textView;

    /**
     * Fields are typed as View and ViewGroup so that both layouts fit: contentView takes a
     * TextView or an ImageView, and containerView takes a Toolbar or the root LinearLayout.
     */
    public HeaderBinding(LinearLayout linearLayout, TextView textView, TextView textView2, Toolbar toolbar) {
        this.rootView = linearLayout;
        this.textView = textView;
        this.contentView = textView2;
        this.containerView = toolbar;
    }

    public static HeaderBinding bind(View view) {
        // i always holds the id being checked, so the exception names the first missing child. For
        // example, if description_txt is found but header is absent, i becomes R.id.header and the
        // message ends with that resource name.
        int i = R.id.description_txt;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i10 = R.id.header;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i10);
            if (textView2 != null) {
                int i11 = R.id.tool_bar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i11);
                if (toolbar != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // throws ClassCastException.
                    return new HeaderBinding((LinearLayout) view, textView, textView2, toolbar);
                }
                i = i11;
            } else {
                i = i10;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static HeaderBinding bindImageContainer(View view) {
        int i = R.id.image_container;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // The title id is the shared R.id.title of the merged resources.
            int i10 = R.id.title;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i10);
            if (textView != null) {
                return new HeaderBinding(linearLayout, imageView, linearLayout, textView);
            }
            i = i10;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public HeaderBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.contentView = imageView;
        this.containerView = linearLayout2;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

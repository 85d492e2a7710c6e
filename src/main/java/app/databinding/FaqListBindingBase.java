/*
 * Base for the FAQ screen binding that keeps the container layout, the expandable question list
 * and the image as final fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FaqListBindingBase extends ViewDataBinding {

  public final LinearLayoutCompat container;

  public final ExpandableListView faqList;

  public final ImageView image;

  public FaqListBindingBase(Object obj, View view, ImageView imageView, ExpandableListView expandableListView, LinearLayoutCompat linearLayoutCompat) {
    // The last argument tells the data binding base that this layout observes no local fields.
    super(obj, view, 0);
    this.image = imageView;
    this.faqList = expandableListView;
    this.container = linearLayoutCompat;
  }
  public static final int NONE = 0;
}

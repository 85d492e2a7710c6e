package app.rewards2;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;

import java.util.List;
import java.util.Map;

/**
 * The extended FAQ sheet's list: one group row (list_item_faq_section) per section title and one
 * child row (list_item_faq_content) holding that section's content. The content is HTML already
 * turned into a Spanned, so the child's text view receives it as it is (the plain adapter would
 * flatten it to a String) and its links respond to taps.
 */
public final class FaqSectionsAdapter extends SimpleExpandableListAdapter {
    private final List<? extends List<? extends Map<String, ?>>> children;
    private final String[] childKeys;
    private final int[] childViewIds;

    public FaqSectionsAdapter(Context context, List<? extends Map<String, ?>> groups, String[] groupKeys, int[] groupViewIds,
                              List<? extends List<? extends Map<String, ?>>> children, String[] childKeys, int[] childViewIds) {
        super(context, groups, R.layout.list_item_faq_section, groupKeys, groupViewIds,
                children, R.layout.list_item_faq_content, childKeys, childViewIds);
        this.children = children;
        this.childKeys = childKeys;
        this.childViewIds = childViewIds;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        Map<String, ?> child = children.get(groupPosition).get(childPosition);
        for (int i = 0; i < childKeys.length; i++) {
            View field = view.findViewById(childViewIds[i]);
            Object value = child.get(childKeys[i]);
            if (field instanceof TextView && value instanceof CharSequence) {
                ((TextView) field).setText((CharSequence) value);
                ((TextView) field).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return view;
    }
}

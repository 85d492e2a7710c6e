package app.groups;

/**
 * The screen that a group list row reports to: GroupListAdapter keeps it and the row's remove
 * action (SharedClickListener case 6) casts it back to the GroupListActivity that holds the view model.
 */
public interface GroupItemListener {
}

/*
 * Wraps an ItemVector whose backing ListEntry array starts with 16 slots.
 */
package app.state;

import vector.ItemVector;

public final class ListHolder {

    public final ItemVector items;

    public ListHolder() {
        ListEntry[] entries = new ListEntry[16];
        this.items = new ItemVector(entries);
    }
}

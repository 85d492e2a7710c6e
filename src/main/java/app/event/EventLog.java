/*
 * Keeps a process-wide record of the 20 most recent log entries in a bounded queue, dropping the
 * oldest on each insert; toString shows the current contents.
 */
package app.event;

import java.util.concurrent.ArrayBlockingQueue;

public final class EventLog {
    public static final EventLog INSTANCE = new EventLog();
    public static final boolean enabled = true;
    public final ArrayBlockingQueue recentEntries = new ArrayBlockingQueue(20);

    public final void log(LogEntry entry) {
        if (!enabled) {
            return;
        }
        ArrayBlockingQueue queue = this.recentEntries;
        // Drop the oldest entry so the newest always fits
        if (queue.size() + 1 > 20) {
            // With 20 entries held, 21 > 20 triggers one poll, so the following add finds room
            // instead of throwing on a full queue.
            queue.poll();
        }
        queue.add(entry);
    }

    @Override
    public final String toString() {
        return this.recentEntries.toString();
    }
}

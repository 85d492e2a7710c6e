/*
 * Runs one of two teardown actions chosen by mode. Mode 0 clears LocationEngine2's started flag
 * and its singleton instance. Any other mode closes FileLog's writer and then its file stream,
 * setting each static field to null after a successful close, and it swallows any exception from
 * closing.
 */
package au.com.melmeren.point.net.engine;

import app.error.Action;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public final class CloseStreamsTask implements Action {
    public final int mode;

    public CloseStreamsTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void invoke() {
        switch (this.mode) {
            case 0:
            LocationEngine2.started = false;
            LocationEngine2.instance = null;
            return;
            case 1:
                try {
                    // The writer is closed before the raw stream because OutputStreamWriter.close
                    // flushes buffered characters first. If that close throws, the stream close is
                    // skipped and both fields stay set.
                    OutputStreamWriter outputStreamWriter = FileLog.writer;
                    if (outputStreamWriter != null) {
                        outputStreamWriter.close();
                        FileLog.writer = null;
                    }
                    FileOutputStream fileOutputStream = FileLog.fileStream;
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                        FileLog.fileStream = null;
                    }
                } catch (Exception unused) {
                }
                return;
            // Same work as case 1, so every mode other than 0 closes the log.
            default:
                try {
                    OutputStreamWriter outputStreamWriter2 = FileLog.writer;
                    if (outputStreamWriter2 != null) {
                        outputStreamWriter2.close();
                        FileLog.writer = null;
                    }
                    FileOutputStream fileOutputStream2 = FileLog.fileStream;
                    if (fileOutputStream2 != null) {
                        fileOutputStream2.close();
                        FileLog.fileStream = null;
                    }
                } catch (Exception unused2) {
                }
                return;
        }
    }
}

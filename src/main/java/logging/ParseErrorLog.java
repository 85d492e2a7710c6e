package logging;

import au.com.melmeren.point.net.engine.JsonCodec;

import org.json.JSONObject;

/** Records why an object of a rules reply could not be read, with the object itself. */
public final class ParseErrorLog {
    private ParseErrorLog() {
    }

    public static void report(Exception e, StringBuilder message, String separator, JSONObject object, JsonCodec codec) {
        codec.logError(message.append(e).append(separator).append(object).toString());
    }
}

/*
 * Moshi adapter that turns JSON strings into URL objects and back.
 */
package au.com.melmeren.point.data;

import java.net.MalformedURLException;
import java.net.URL;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class UrlAdapter {
    public static final UrlAdapter instance = new UrlAdapter();

    @FromJson
    public final URL fromJson(String stringUrl) throws MalformedURLException {
        // A malformed string throws MalformedURLException out of the JSON read.
        return new URL(stringUrl);
    }

    @ToJson
    public final String toJson(URL url) {
        String result = url.toString();
        return result;
    }
}

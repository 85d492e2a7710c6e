// Stand-in for the app's backend (the /mobileapi/v4/phone/ server): reads the text parts of a
// multipart/form-data request body, as the server does.
package backend;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

final class FormParts {

    private FormParts() {
    }

    /** The parts by name; an empty map for a body that is not multipart. */
    static Map<String, String> parse(String contentType, Buffer body) throws IOException {
        Map<String, String> parts = new LinkedHashMap<>();
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            return parts;
        }
        try (MultipartReader reader = new MultipartReader(body, boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String name = nameOf(part.headers().get("Content-Disposition"));
                String value = part.body().readUtf8();
                if (name != null) {
                    parts.put(name, value);
                }
                part.close();
            }
        }
        return parts;
    }

    // Content-Disposition: form-data; name="cardNumber"
    private static String nameOf(String disposition) {
        if (disposition == null) {
            return null;
        }
        for (String item : disposition.split(";")) {
            String trimmed = item.trim();
            if (trimmed.startsWith("name=")) {
                String value = trimmed.substring(5);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }
}

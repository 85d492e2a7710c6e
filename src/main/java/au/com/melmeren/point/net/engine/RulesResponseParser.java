/*
 * Parses a JSON string into a RulesResponse, as a Kotlin Function1. The object carries a class
 * name under c and, under d, parallel arrays k of field names and v of values, matched by index.
 * When codec.hasReference2 recognises the object, findReference's result is returned instead of
 * parsing it again.
 */
package au.com.melmeren.point.net.engine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rules.RulesResponse;

public final class RulesResponseParser implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object json) {
        String jsonString = (String)json;

        JsonCodec codec = new JsonCodec();

        RulesResponse ans = new RulesResponse();
        try {
            JSONObject json1 = new JSONObject(jsonString);

            if (codec.hasReference2(json1))
                ans = (RulesResponse) codec.findReference(json1);
            else {
                // The empty response is registered before the class check, so a rejected object
                // stays registered with a RulesResponse that has no fields set.
                codec.registerReference(ans, json1);

                if (!json1.getString("c").endsWith(".RulesResponse")) {
                    throw new JSONException("wrong class; expected .RulesResponse");
                }

                JSONObject data = json1.getJSONObject("d");
                JSONArray v = data.getJSONArray("v");
                JSONArray k = data.getJSONArray("k");

                // Each entry has its own try, so one bad value, or a k array shorter than v, is
                // logged and the remaining entries still load; unknown field names are ignored.
                for (int i = 0; i < v.length(); i++) {
                    try {
                        String fieldName = k.getString(i);
                        if (fieldName.equals("rulesSet")) {
                            ans.rulesSet = codec.readRuleSet(v.getJSONObject(i));
                        } else if (fieldName.equals("version")) {
                            codec.readVersion(v.getJSONObject(i));
                        }
                    } catch (Exception ex) {
                        codec.logError("getRulesResponseFromJSON(): " + ex.toString());
                    }
                }

            }
        } catch (Exception e) {
            // An outer parsing error is logged with the input, and whatever response was built so
            // far is returned.
            String ex = e.toString();
            codec.logError("getRulesResponseFromJSON(): " + ex + "> " + jsonString);
        }

        return ans;
    }
}

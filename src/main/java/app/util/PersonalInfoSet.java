/*
 * Set of typed key, value and type attributes that serializes to a JSON array of objects. The
 * no-argument constructor selects replacing mode, while the copy constructor keeps plain HashSet
 * adds. addDobYear and addField always replace, whatever the mode.
 */
package app.util;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.attribute.TypedAttribute;

public final class PersonalInfoSet extends HashSet {
    public static final int DEFAULT_MODE = 0;
    /**
     * 0 means plain adds; any other value makes add replace an equal element.
     */
    public final int mode;

    public PersonalInfoSet(HashSet hashSet) {
        super(hashSet);
        this.mode = DEFAULT_MODE;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case DEFAULT_MODE /*0*/:
                return super.add(obj);
            default:
                // Replaces an existing equal attribute instead of keeping the old one.
                TypedAttribute attribute = (TypedAttribute) obj;
                // Removing first keeps the newly supplied object, because HashSet.add would
                // otherwise keep the old element and return false.
                if (contains(attribute)) {
                    remove(attribute);
                }
                return super.add(attribute);
        }
    }

    public final void addDobYear(int year) {
        // The year is stored as decimal text typed "int". For example, 1234 becomes the value
        // "1234".
        TypedAttribute attribute = new TypedAttribute("dobYear", String.valueOf(year), "int");
        if (contains(attribute)) {
            remove(attribute);
        }
        super.add(attribute);
    }

    public final void addField(String key, String value) {
        TypedAttribute attribute = new TypedAttribute(key, value, "string");
        if (contains(attribute)) {
            remove(attribute);
        }
        super.add(attribute);
    }

    public final JSONArray toJsonArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Output order follows HashSet iteration, not insertion order.
        Iterator it = iterator();
        while (it.hasNext()) {
            TypedAttribute attribute = (TypedAttribute) it.next();
            JSONObject object = new JSONObject();
            object.put("key", attribute.key);
            object.put("value", attribute.value);
            object.put("type", attribute.type);
            jsonArray.put(object);
        }
        return jsonArray;
    }

    public PersonalInfoSet() {
        this.mode = 1;
    }
}

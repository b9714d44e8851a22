/*
 * Turns a JSON string into a map of AdPolicy values, keyed by the names in one nested object, and
 * remembers the JSON that last loaded without error. load2 walks the nested object's keys and
 * hands each child object to parseInsets, which reads four integers from it.
 */
package app.config2;

import app.ads.policy.AdPolicy;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class JsonConfigStore {
    public static final JsonConfigStore defaultInstance = JsonConfigStoreDefaults.INSTANCE;

    public String lastJson = "";

    public final LinkedHashMap<String, AdPolicy> entries = new LinkedHashMap<>();

    public String source = "";

    /**
     * Each absent or non-numeric field becomes 0, and the four values reach AdPolicy in the order
     * second, first, fourth, third, not in the order they are read.
     */
    public static AdPolicy parseInsets(JSONObject obj) {
        int first = obj.optInt(com.bumptech.glide.c_2.I(""), 0);
        int second = obj.optInt(com.bumptech.glide.c_2.I(""), 0);
        int third = obj.optInt(com.bumptech.glide.c_2.I(""), 0);
        int fourth = obj.optInt(com.bumptech.glide.c_2.I(""), 0);
        return new AdPolicy(second, first, fourth, third);
    }

    /**
     * Parses the JSON and stores one entry per key of its nested object.
     * Exceptions are printed, not thrown.
     */
    public final void load2(String json) {
        try {
            com.bumptech.glide.c_2.I("");
            com.bumptech.glide.c_2.I("");
            JSONObject section = new JSONObject(json).getJSONObject(com.bumptech.glide.c_2.I(""));
            Iterator<String> keys = section.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A repeated key replaces the value but keeps its first position in the map. If a
                // later child fails to parse, the entries already put stay.
                entries.put(key, parseInsets(section.getJSONObject(key)));
            }
            // This line is reached only when every key parsed, so lastJson never holds JSON that
            // failed part way.
            lastJson = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

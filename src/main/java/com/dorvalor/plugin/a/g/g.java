package com.dorvalor.plugin.a.g;

import com.dorvalor.plugin.b.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report's extra.
 */
public class g {
    /**
     * The ad's source and unit id as a JSON string.
     */
    public static String a(a ad) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("source", ad.k());
            extra.put("unit_id", ad.b());
        } catch (JSONException e) {
        }
        return extra.toString();
    }
}

/*
 * Each list is stored whole as one JSON string under its own key. A save serialises the full list
 * and replaces what was there, and a load parses it back, so callers load, change and save the
 * entire list. Matters become content plus date in epoch milliseconds, and types become name plus
 * image path.
 */
package com.dradevia.phone.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradevia.phone.entity.Matter;
import com.dradevia.phone.entity.TypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Keeps the matters and the types as JSON arrays in the app's private preferences. */
public class MatterStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("daoshuri", Context.MODE_PRIVATE);
    }

    private static JSONArray read(Context context, String key) {
        try {
            // A missing key defaults to "[]", so a first load yields an empty list; text that
            // fails to parse is also read as empty instead of throwing.
            return new JSONArray(prefs(context).getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static List<Matter> loadMatters(Context context) {
        JSONArray array = read(context, "matters");
        List<Matter> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // optString and optLong fall back to "" and 0, so an entry without a date loads as the
            // epoch instant.
            list.add(new Matter(o.optString("content"), new Date(o.optLong("date"))));
        }
        return list;
    }

    public static void saveMatters(Context context, List<Matter> matters) {
        JSONArray array = new JSONArray();
        try {
            for (Matter m : matters) {
                array.put(new JSONObject().put("content", m.getMatterContent()).put("date", m.getTargetDate().getTime()));
            }
        } catch (JSONException e) {
            // Turned into an unchecked exception; since apply comes after the loop, nothing is
            // written when this throws.
            throw new IllegalStateException(e);
        }
        // apply commits to disk in the background, but the in-memory preferences already hold the
        // new string, so an immediate load sees it.
        prefs(context).edit().putString("matters", array.toString()).apply();
    }

    public static List<TypeBean> loadTypes(Context context) {
        JSONArray array = read(context, "types");
        List<TypeBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Missing fields load as empty strings.
            list.add(new TypeBean(o.optString("name"), o.optString("image")));
        }
        return list;
    }

    public static void saveTypes(Context context, List<TypeBean> types) {
        JSONArray array = new JSONArray();
        try {
            for (TypeBean t : types) {
                array.put(new JSONObject().put("name", t.getName()).put("image", t.getImageRes()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs(context).edit().putString("types", array.toString()).apply();
    }
}

// Stands for the callkit plugin's saved calls: the active calls are a JSON array of call objects
// kept in its preferences.
package com.hiennv.flutter_callkit_incoming;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class SharedPreferencesUtilsKt {
    public static final String PREFS = "flutter_callkit_incoming";
    public static final String ACTIVE_CALLS = "ACTIVE_CALLS";

    public static ArrayList<Data> getDataActiveCalls(Context context) {
        ArrayList<Data> calls = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(context.getSharedPreferences(PREFS, 0).getString(ACTIVE_CALLS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                calls.add(new Data(array.getJSONObject(i).getString("id")));
            }
        } catch (JSONException e) {
            // Unreadable saved calls count as none.
            calls.clear();
        }
        return calls;
    }
}

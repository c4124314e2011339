/*
 * Stand-in for the analytics SDK's entry point (not rebuilt here): init and custom events, each logged
 * under the tag "Analytics", since no analytics server is reached from here.
 */
package b.c.a;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class a_2 {
    public static final String TAG = "Analytics";

    public static void a(Context context, l config) {
        Log.i(TAG, "init " + config);
    }

    public static void a(String event, JSONObject params) {
        Log.i(TAG, "event " + event + " " + params);
    }
}

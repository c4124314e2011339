/*
 * Stand-in for the analytics SDK's game events (not rebuilt here): register, login, level and purchase,
 * each logged under the tag "Analytics" with what it is given.
 */
package b.c.a;

import android.util.Log;

public class b_2 {
    public static void b(String method, boolean success) {
        Log.i(a_2.TAG, "register " + method + " " + success);
    }

    public static void a(String method, boolean success) {
        Log.i(a_2.TAG, "login " + method + " " + success);
    }

    public static void a(String levelType, String levelName, String levelId, int level, boolean success, String detail) {
        Log.i(a_2.TAG, "level " + levelType + "," + levelName + "," + levelId + "," + level + "," + success + "," + detail);
    }

    public static void a(String type, String name, String id, int number, String channel, String currency, boolean success, int amount) {
        Log.i(a_2.TAG, "purchase " + type + "," + name + "," + id + "," + number + "," + channel + "," + currency + "," + success + "," + amount);
    }
}

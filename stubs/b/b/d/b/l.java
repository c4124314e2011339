/*
 * Stand-in for the TopOn ad SDK's entry point (an ad service, not rebuilt here): the debug switch, the
 * version text and the SDK's initialisation, which it logs under the tag "AdSdk". Its ads load only
 * while the device has a connected network (isNetworkConnected).
 */
package b.b.d.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class l {
    public static final String TAG = "AdSdk";
    private static boolean debug;

    public static void a(boolean debugEnabled) {
        debug = debugEnabled;
    }

    public static String a() {
        return "stand-in 1.0";
    }

    /** Called with the application context before init; the stand-in has nothing to set up with it. */
    public static void a(Context context) {
    }

    public static void a(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey + " debug=" + debug);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

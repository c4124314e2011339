/*
 * Stand-in for the TopOn ad SDK's rewarded video (an ad service, not rebuilt here). b() loads: it
 * succeeds while the device has a connected network. a() is true from a load until the ad is shown.
 * Showing a ready ad plays it through at once: play start, reward, close.
 */
package b.b.g.b;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import b.b.d.b.l;
import b.b.d.b.n;

public class a_2 {
    private final Context context;
    private final String placementId;
    private c listener;
    private boolean ready;

    public a_2(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    public void b() {
        if (!l.isNetworkConnected(context)) {
            listener.a(new n("rewarded video " + placementId + ": no network"));
            return;
        }
        ready = true;
        Log.i(l.TAG, "rewarded video loaded " + placementId);
        listener.a();
    }

    public boolean a() {
        return ready;
    }

    public void a(Activity activity) {
        b.b.d.b.a_2 adInfo = new b.b.d.b.a_2(placementId);
        if (!ready) {
            listener.a(new n("rewarded video " + placementId + ": not ready"), adInfo);
            return;
        }
        ready = false;
        listener.c(adInfo);
        listener.a(adInfo);
        listener.d(adInfo);
    }
}

/*
 * Stand-in for the TopOn ad SDK's banner view (an ad service, not rebuilt here): a solid blue
 * placeholder. a() loads: it succeeds while the device has a connected network. A click on the view
 * calls the click callback.
 */
package b.b.a.b;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import b.b.d.b.a_2;
import b.b.d.b.l;
import b.b.d.b.n;

public class c extends FrameLayout {
    private String placementId;
    private b_2 listener;

    public c(Context context) {
        super(context);
        setBackgroundColor(0xFF1565C0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.c(new a_2(placementId));
            }
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a() {
        if (!l.isNetworkConnected(getContext())) {
            listener.b(new n("banner " + placementId + ": no network"));
            return;
        }
        Log.i(l.TAG, "banner loaded " + placementId);
        listener.a();
    }
}

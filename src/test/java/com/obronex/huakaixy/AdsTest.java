/*
 * Drives AppActivity's ad calls the way the game's script makes them, through AppHost.fromScript
 * on a separate thread, and checks the script callbacks logged under "JSBridge" and the banner
 * views placed in the window. The SDK classes' loads succeed only while the device has a connected
 * network, so AppHost.online before or after start decides which loads fail. AppHost.start resets
 * the banner singleton and launcherView, so each test begins from a fresh state.
 */
package com.obronex.huakaixy;

import static com.obronex.huakaixy.AppHost.fromScript;
import static com.obronex.huakaixy.AppHost.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obronex.huakaixy.ad.BannerAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Exact script texts compared against scripts(). A ready video's show calls play start, reward
     * and close in that order.
     */
    private static final String VIDEO_FAIL = "NativeJS.video_fail('VIDEO_PULL_FAIL')";
    private static final String PLAY = "NativeJS.video_play_succ()";
    private static final String FULL_PLAY = "NativeJS.fullvideo_play_succ()";

    @Test
    public void rewardedVideoPlaysRewardsClosesAndLoadsAgain() {
        AppHost.start();

        // Showing clears the video's ready flag. A second PLAY therefore means AppActivity loaded
        // again after the first play.
        fromScript(AppActivity::showVideoAd);
        assertEquals(Arrays.asList(PLAY, "NativeJS.rewardedAdCallback()", "NativeJS.video_close()"), scripts());
        fromScript(AppActivity::showVideoAd);
        assertEquals(2, Collections.frequency(scripts(), PLAY));
    }

    @Test
    public void rewardedVideoOfflineFailsAndBeforeReadyLoadsInsteadOfShowing() {
        // Offline before start, so the load made during start fails. The test expects that failure
        // to reach the script as one VIDEO_FAIL.
        AppHost.online(false);
        AppHost.start();
        assertEquals(Arrays.asList(VIDEO_FAIL), scripts());

        // Still offline and not ready, the call yields a second VIDEO_FAIL instead of a play.
        fromScript(AppActivity::showVideoAd);
        assertEquals(Arrays.asList(VIDEO_FAIL, VIDEO_FAIL), scripts());

        AppHost.online(true);
        // Online but not yet ready, the call adds no script, so the size stays 2. The next call
        // then finds the video ready and plays it as the third script.
        fromScript(AppActivity::showVideoAd);
        assertEquals(2, scripts().size());
        fromScript(AppActivity::showVideoAd);
        assertEquals(PLAY, scripts().get(2));
    }

    @Test
    public void interstitialLoadsWhenNotReadyAndTellsTheScriptWhenShown() {
        // The interstitial's load at start fails offline. Going online afterwards lets the next
        // load succeed.
        AppHost.online(false);
        AppHost.start();
        AppHost.online(true);

        // The first call finds the interstitial not ready and shows nothing. The second finds it
        // loaded, and its shown callback yields exactly one FULL_PLAY.
        fromScript(AppActivity::showFullAd);
        assertEquals(0, Collections.frequency(scripts(), FULL_PLAY));
        fromScript(AppActivity::showFullAd);
        assertEquals(1, Collections.frequency(scripts(), FULL_PLAY));
    }

    @Test
    public void showBannerAdPutsBannerInContainerAndHideOrClickHidesIt() {
        AppActivity activity = AppHost.start();
        ViewGroup container = activity.findViewById(R.id.express_container);

        fromScript(AppActivity::showBannerAd);
        // Two shows still leave one child in the container. The banner fills the display width and
        // is a quarter of it high: for example, 1080 pixels wide gives 270 high.
        fromScript(AppActivity::showBannerAd);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getLayoutParams().width);
        assertEquals(width / 4, banner.getLayoutParams().height);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Hiding sets two different states: the container GONE and the banner INVISIBLE.
        fromScript(AppActivity::hideBannerAd);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.INVISIBLE, banner.getVisibility());

        fromScript(AppActivity::showBannerAd);
        // A click on the banner view calls the listener's clicked callback, which the test expects
        // to hide the banner.
        banner.performClick();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerAdShowAddsBannerToTheWindowOnce() {
        AppActivity activity = AppHost.start();
        View content = activity.findViewById(android.R.id.content);

        // Calls the BannerAd singleton directly, twice. One banner ends up under the content view,
        // full width, 250 pixels high and bottom-aligned.
        BannerAd.getInstance().show();
        BannerAd.getInstance().show();
        View banner = BannerAd.getInstance().getmBannerView();
        assertSame(content, banner.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, params.width);
        assertEquals(250, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }
}

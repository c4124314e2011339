/*
 * Checks AppActivity's creation and splash handling. A normal start must initialise the ad and
 * analytics classes first, load the rewarded video and interstitial, attach the banner container
 * and splash to the window, and keep the screen on. A second instance brought to the front while
 * not task root, or a start in multi-window mode, must finish instead. The script's hideLauncher
 * and showLauncher are observed through AppActivity.launcherView, which AppHost.build resets to
 * null.
 */
package com.obronex.huakaixy;

import static com.obronex.huakaixy.AppHost.fromScript;
import static com.obronex.huakaixy.AppHost.logged;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startInitialisesSdksLoadsAdsAndShowsSplashOverGame() {
        AppActivity activity = AppHost.start();

        // get(0) requires the SDK's init log to come before any load log. The analytics init logs
        // its config text, which begins with the app id and channel.
        assertTrue(logged("AdSdk").get(0).startsWith("init appId=YOUR_TOPON_APP_ID"));
        assertTrue(logged("AdSdk").contains("rewarded video loaded YOUR_VIDEO_PLACEMENT_ID"));
        assertTrue(logged("AdSdk").contains("interstitial loaded YOUR_INTERSTITIAL_PLACEMENT_ID"));
        assertTrue(logged("Analytics").get(0).startsWith("init appId=YOUR_APP_ID channel=Juliang202001225"));
        View root = activity.getWindow().getDecorView();
        // The same root view as the decor view shows that the container and the splash are
        // attached to this activity's window.
        assertSame(root, activity.findViewById(R.id.express_container).getRootView());
        assertSame(root, AppActivity.launcherView.getRootView());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondInstanceBroughtToFrontIsFinishedWithoutSetUp() {
        // Only create runs, not the full setup. No AdSdk log and a launcherView still null show
        // that set-up was skipped, not just undone.
        ActivityController<AppActivity> controller = AppHost.build();
        controller.get().setIntent(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();

        assertTrue(controller.get().isFinishing());
        assertTrue(logged("AdSdk").isEmpty());
        assertNull(AppActivity.launcherView);
    }

    @Test
    public void multiWindowModeFinishes() {
        ActivityController<AppActivity> controller = AppHost.build();
        // Multi-window mode alone must make create finish the activity.
        shadowOf(controller.get()).setInMultiWindowMode(true);
        controller.create();

        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void hideLauncherFadesAndRemovesSplashAndShowLauncherAddsANewOne() throws InterruptedException {
        AppActivity activity = AppHost.start();
        View splash = AppActivity.launcherView;

        fromScript(AppActivity::hideLauncher);
        // hideLauncher starts a fade (an AlphaAnimation). Sleeping 400 ms and then idling lets the
        // later removal run, after which the splash has no parent.
        assertTrue(splash.getAnimation() instanceof AlphaAnimation);
        Thread.sleep(400);
        AppHost.idle();
        assertNull(splash.getParent());

        // The test expects launcherView to be null only after a second hideLauncher.
        fromScript(AppActivity::hideLauncher);
        Thread.sleep(400);
        AppHost.idle();
        assertNull(AppActivity.launcherView);

        // showLauncher must create a new splash view, not reuse the old one, and attach it to the
        // window.
        fromScript(AppActivity::showLauncher);
        assertNotSame(splash, AppActivity.launcherView);
        assertSame(activity.getWindow().getDecorView(), AppActivity.launcherView.getRootView());
    }
}

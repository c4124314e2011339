package com.obronex.huakaixy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;

import com.obronex.huakaixy.ad.BannerAd;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests share: AppActivity started as Robolectric starts it, the game's script calling its
 * statics from a thread of its own, the network switched, and System.exit caught as ExitException.
 */
final class AppHost {
    static final class ExitException extends SecurityException {
    }

    private AppHost() {
    }

    /** Builds AppActivity with a fresh process's statics; setup() runs it through to resumed. */
    static ActivityController<AppActivity> build() {
        AppActivity.launcherView = null;
        try {
            Field banner = BannerAd.class.getDeclaredField("_bannerAd");
            banner.setAccessible(true);
            banner.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(AppActivity.class);
    }

    static AppActivity start() {
        AppActivity activity = build().setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a call as the game's script makes it, on a thread other than main, then lets main run. */
    static void fromScript(Runnable call) {
        Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        }, "GLThread");
        script.start();
        try {
            script.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (thrown[0] instanceof RuntimeException) {
            throw (RuntimeException) thrown[0];
        }
        if (thrown[0] != null) {
            throw new AssertionError(thrown[0]);
        }
        idle();
    }

    /** Messages logged under the tag, in order: "JSBridge" for scripts, "Analytics" for events. */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> scripts() {
        return logged("JSBridge");
    }

    static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
        shadowOf(manager).setActiveNetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    /** Turns System.exit into ExitException until releaseExit. */
    static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                Log.i("AppHost", "exit " + status);
                throw new ExitException();
            }
        });
    }

    static void releaseExit() {
        System.setSecurityManager(null);
    }
}

package com.obronex.huakaixy;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity in its host, Robolectric standing for Android: the host's part and no more
 * (create, start, resume, make its window visible, run the main looper). The log goes to stdout, then the window is printed.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AppActivity resumed" + (activity.isFinishing() ? " and finishing" : "") + "; its window shows:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String shown = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        String colour = view.getBackground() instanceof ColorDrawable
                ? String.format(" colour #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + shown + " " + view.getWidth() + "x" + view.getHeight() + colour
                + (view == AppActivity.launcherView ? " (splash)" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

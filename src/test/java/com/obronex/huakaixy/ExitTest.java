/*
 * Checks the ways AppActivity ends or relaunches the process: the offline dialog's buttons, two
 * quick back presses, and the script's restartApp and exit. Before each test, AppHost.trapExit
 * turns System.exit into ExitException, so an exit shows up in assertThrows instead of stopping
 * the JVM. The @After method removes the trap even when an assertion fails. A relaunch is read
 * from the intents Robolectric records as started.
 */
package com.obronex.huakaixy;

import static com.obronex.huakaixy.AppHost.fromScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * assertRelaunched masks the flags with this pair, so other flags may also be set. If
     * CLEAR_TASK were missing, the masked value would be NEW_TASK alone and the check would fail.
     */
    private static final int RELAUNCH = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Before
    public void trapExit() {
        AppHost.trapExit();
    }

    @After
    public void releaseExit() {
        AppHost.releaseExit();
    }

    /**
     * Setting offline alone is not enough. The CONNECTIVITY_ACTION broadcast lets the activity
     * notice the change, and idling the main looper lets the dialog appear before it is fetched
     * and its message checked.
     */
    private static AlertDialog offlineDialog(AppActivity activity) {
        AppHost.online(false);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络错误，请检查网络情况后重试", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * Idling after the click runs any work the button posted, so an exit raised there still falls
     * inside the caller's assertThrows.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppHost.idle();
    }

    private static void assertRelaunched() {
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(RELAUNCH, relaunch.getFlags() & RELAUNCH);
    }

    @Test
    public void offlineShowsNetworkDialogWhoseConfirmRetriesUntilOnlineThenRelaunches() {
        AppActivity activity = AppHost.start();
        AlertDialog dialog = offlineDialog(activity);

        // Confirming while still offline must bring up a new dialog, not keep the old one, and it
        // must be showing.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // Once online, confirming exits and records a relaunch into a cleared task.
        AppHost.online(true);
        assertThrows(AppHost.ExitException.class, () -> press(again, DialogInterface.BUTTON_POSITIVE));
        assertRelaunched();
    }

    @Test
    public void networkDialogCancelExits() {
        AlertDialog dialog = offlineDialog(AppHost.start());

        // Cancel exits directly; no relaunch is checked.
        assertThrows(AppHost.ExitException.class, () -> press(dialog, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void backTwiceWithinASecondExits() {
        AppActivity activity = AppHost.start();

        // The first back press shows the "press again" toast. A second press right away exits.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertThrows(AppHost.ExitException.class,
                () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void backThenAWaitPastASecondDoesNotExit() throws InterruptedException {
        AppActivity activity = AppHost.start();

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Thread.sleep lets real time pass beyond one second. The second press then shows another
        // toast instead of exiting, so two toasts are counted.
        Thread.sleep(1500);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void restartAppRelaunchesInAClearedTaskAndExits() {
        AppHost.start();

        // ExitException is a RuntimeException, so fromScript rethrows it from the script thread.
        // An exit raised during the following idle also propagates.
        assertThrows(AppHost.ExitException.class, () -> fromScript(AppActivity::restartApp));
        assertRelaunched();
    }

    @Test
    public void exitFromTheScriptsThreadEndsTheGame() {
        AppHost.start();

        // exit called from the script thread must end the game, which shows up as ExitException.
        assertThrows(AppHost.ExitException.class, () -> fromScript(AppActivity::exit));
    }
}

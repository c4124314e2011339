/*
 * Calls AppActivity's static entry points from the script thread and checks what reaches analytics
 * (tag "Analytics") and what the script is told (tag "JSBridge"), plus started intents and the
 * clipboard. Each test clears ShadowLog after start, so the lists hold only messages from the
 * calls under test. The expected strings follow the formats the analytics classes log: register,
 * login, level and purchase events, and generic events with JSON params.
 */
package com.obronex.huakaixy;

import static com.obronex.huakaixy.AppHost.fromScript;
import static com.obronex.huakaixy.AppHost.logged;
import static com.obronex.huakaixy.AppHost.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest {
    /**
     * Group 1 captures 32 lowercase hex digits before "_college". The second argument may be
     * anything, and two trailing spaces must follow the closing parenthesis.
     */
    private static final Pattern UID_CALL = Pattern.compile("NativeJS\\.uidCall && NativeJS\\.uidCall\\('([0-9a-f]{32})_college','.*'\\)  ");

    @Test
    public void getnativeUUIDSendsEventsThenHandsTheScriptACachedId() {
        AppHost.start();
        ShadowLog.clear();

        fromScript(AppActivity::getnativeUUID);
        List<String> sent = new ArrayList<>();
        // Both tags are merged in log order, so the order itself is checked: a register event,
        // then a purchase event, then the uidCall script.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Analytics") || item.tag.equals("JSBridge")) {
                sent.add(item.msg);
            }
        }
        assertEquals(3, sent.size());
        assertEquals("register Juliang true", sent.get(0));
        assertEquals("purchase gift,flower,008,1,wechat,¥,true,1", sent.get(1));
        Matcher first = UID_CALL.matcher(sent.get(2));
        assertTrue(sent.get(2), first.matches());

        // After the second call, the uidCall script is scripts().get(1). Its id must equal the
        // first call's, so the id is kept rather than made anew.
        fromScript(AppActivity::getnativeUUID);
        Matcher second = UID_CALL.matcher(scripts().get(1));
        assertTrue(second.matches());
        assertEquals(first.group(1), second.group(1));
    }

    @Test
    public void eventsReachAnalytics() {
        AppHost.start();
        ShadowLog.clear();

        // Expected mapping: "nlogin_Event" with "lv" and "3" becomes a login with method "lv3",
        // and "stage" becomes a generic event whose JSON step is "lv3". GodEnd logs a level with
        // empty fields, 0 and false. Play logs a purchase with fixed values.
        fromScript(() -> AppActivity.send_event("nlogin_Event", "lv", "3"));
        fromScript(() -> AppActivity.send_event("stage", "lv", "3"));
        fromScript(() -> AppActivity.juLiang_send_Event(JuConstans.GodEnd, "", "", false));
        fromScript(() -> AppActivity.juLiang_send_Event(JuConstans.Play, "", "", false));
        assertEquals(Arrays.asList("login lv3 true", "event stage {\"step\":\"lv3\"}", "level ,,,0,false,",
                "purchase gift,flower,008,1,wechat,¥,true,1"), logged("Analytics"));
    }

    @Test
    public void eventWithNoStepIsDropped() {
        AppHost.start();
        ShadowLog.clear();

        // With an empty key and value, no analytics message is expected at all.
        fromScript(() -> AppActivity.send_event("stage", "", ""));
        assertTrue(logged("Analytics").isEmpty());
    }

    @Test
    public void getVersionCodeTellsTheScriptTheManifestsVersionCode() {
        AppHost.start();

        fromScript(() -> {
            try {
                AppActivity.getVersionCode();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The manifest's version code, 1, goes to the script as the string '1', followed by two
        // spaces.
        assertEquals(Arrays.asList("NativeJS.feedBackCall && NativeJS.feedBackCall('1')  "), scripts());
    }

    @Test
    public void jumpQQOpensTheGroupLink() {
        AppHost.start();

        fromScript(() -> AppActivity.jumpQQ("groupkey"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // %3D is the URL encoding of '=', so the link ends with k=groupkey. On success the script
        // is told nothing.
        assertTrue(started.getDataString().endsWith("k%3Dgroupkey"));
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void jumpQQWithNoAppToOpenItTellsTheScript() {
        AppHost.start();
        // With activity checking on, Robolectric makes startActivity fail when nothing resolves
        // the intent. The test expects jumpQQfail to be sent to the script.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        fromScript(() -> AppActivity.jumpQQ("groupkey"));
        assertEquals(Arrays.asList("NativeJS.jumpQQfail()"), scripts());
    }

    @Test
    public void copyToClipboardTwiceFromTheScriptsThread() {
        AppActivity activity = AppHost.start();
        // Clears AppActivity.isLooper before both copies run on one script thread. The later copy
        // must win, so the clip holds "second".
        AppActivity.isLooper = false;

        fromScript(() -> {
            AppActivity.copyToClipboard("first");
            AppActivity.copyToClipboard("second");
        });
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

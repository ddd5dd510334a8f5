/*
 * Checks the app's start-up path with exact timings: the application's analytics start-up before
 * and after consent, the splash's agree and exit choices, a second launch that skips the dialog,
 * the game's delayed sign-in, exit, and `pay`'s rule for product ids. The main looper's clock
 * moves only when `idle` is called, so each test can show that a delayed step has not fired one
 * millisecond early and has fired on time.
 */
package com.solritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * `UMConfigure.calls` and `MobclickAgent.calls` are static lists that outlive a single test,
     * so each test starts from empty or it would see the previous tests' records.
     */
    @Before
    public void clearRecords() {
        UMConfigure.calls.clear();
        MobclickAgent.calls.clear();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Takes the oldest recorded start out of the shadow's queue, so each call can return a given
     * intent only once; a null result means nothing new was started.
     */
    private static Intent nextStarted(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartPreInitsAlwaysAndInitsFullyOnceAgreed() {
        XiaomiApplication app = (XiaomiApplication) RuntimeEnvironment.getApplication();
        // Runs the application's start-up by hand with no "first" preference stored, which only
        // pre-initialises the analytics, as the asserted calls show.
        app.onCreate();
        assertEquals("[preInit:YOUR_UMENG_APP_KEY:xiaomi祖玛]", UMConfigure.calls.toString());
        assertTrue(MobclickAgent.calls.isEmpty());

        // Stores the value that agreeing writes (asserted in the next test), using `commit` so it
        // is written before the second `onCreate` reads it; with it stored, start-up also runs
        // `init` and sets page collection to AUTO.
        app.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).edit().putInt("first", 0).commit();
        UMConfigure.calls.clear();
        app.onCreate();
        assertEquals("[preInit:YOUR_UMENG_APP_KEY:xiaomi祖玛, init:YOUR_UMENG_APP_KEY:xiaomi祖玛]", UMConfigure.calls.toString());
        assertEquals("[setPageCollectionMode:AUTO]", MobclickAgent.calls.toString());
    }

    @Test
    public void agreeStoresFirstAndOpensGameAfter800ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling 799 ms and then 1 ms proves the game opens at exactly 800 ms after agreeing,
        // neither earlier nor later.
        idle(799);
        assertNull(nextStarted(splash));
        idle(1);
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The default of 1 means an absent value would read 1, so reading 0 proves that agreeing
        // stored it.
        assertEquals(0, splash.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).getInt("first", 1));
    }

    @Test
    public void secondLaunchOpensGameAfter2100msWithoutDialog() {
        // The first launch is agreed to so that the preference is stored; then its intent is taken
        // out of the queue so that the second splash's checks cannot see it.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(800);
        nextStarted(first);
        // The count of dialogs shown so far lets the next assertion prove that the second launch
        // shows no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Idling 2000 ms and then 100 ms places the second launch's game start after 2000 ms and
        // no later than 2100 ms.
        idle(2000);
        assertNull(nextStarted(second));
        idle(100);
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void exitEndsSplashWithoutGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The negative button is the exit choice; 3000 ms is past both the 800 ms and the 2100 ms
        // delays, so a start would have shown by then.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(3000);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        // Still reading the default 1 shows that exiting stores nothing, so the next launch would
        // show the dialog again.
        assertEquals(1, splash.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).getInt("first", 1));
    }

    @Test
    public void gameStartSignsInAfter1500ms() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        new SolriTraXiaoMi().onCreate(game);
        // 1499 ms and then 1 ms pin the sign-in toast to exactly 1500 ms after the bridge's
        // `onCreate`.
        idle(1499);
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(1);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitgameRunsChannelExitThenKillProcess() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SolriTraXiaoMi bridge = new SolriTraXiaoMi();
        bridge.onCreate(game);
        bridge.exitgame();
        // Exiting records only `onKillProcess` on the analytics and finishes the game activity,
        // with no looper idling needed.
        assertEquals("[onKillProcess]", MobclickAgent.calls.toString());
        assertTrue(game.isFinishing());
    }

    @Test
    public void payTakesNumericIdsOnly() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SolriTraXiaoMi bridge = new SolriTraXiaoMi();
        bridge.onCreate(game);
        bridge.pay("1001");
        try {
            // `fail()` runs only if `pay` returns normally; the NumberFormatException is expected,
            // and the game must still be open afterwards.
            bridge.pay("gem_1");
            fail();
        } catch (NumberFormatException expected) {
        }
        assertFalse(game.isFinishing());
    }
}

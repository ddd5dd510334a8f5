/*
 * Drives the app from first launch to exit as the game scripts would, printing what happens after
 * each step instead of asserting it. The splash privacy dialog is accepted, the game activity is
 * built from the intent the splash started, and a SolriTraXiaoMi bridge is created on it and then
 * asked for a video, a payment, a level list and an exit. Between steps the main looper's clock is
 * moved forward by hand, so delayed work runs only when `idle` is called and only if its delay has
 * passed.
 */
package com.solritra;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.adapter.ArrayListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The program's start: Robolectric launches the application and the launcher SplashActivity, the
 * user agrees, and this class then plays the game scripts' part on the running SolriTraXiaoMi.
 * Not in the default test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due,
     * so delayed posts fire without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void play() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Building SplashActivity with `setup()` shows its privacy dialog, which is then the
        // latest alert dialog the shadow has recorded.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("splash: privacy dialog showing = " + privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // StartTest pins the game's start at exactly 800 ms after agreeing, so this is the
        // shortest wait that lets `getNextStartedActivity` return it.
        idle(800);
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("agreed: opened " + started.getComponent().getClassName() + ", splash finishing = " + splash.isFinishing());

        // Passing `started` builds the game activity with the splash's own intent, as a real
        // launch would.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, started).setup().get();
        SolriTraXiaoMi bridge = new SolriTraXiaoMi();
        bridge.onCreate(game);
        // StartTest shows the sign-in toast appearing 1500 ms after the bridge's `onCreate`, so
        // this wait is just long enough for the toast printed next.
        idle(1500);
        System.out.println("onCreate: toast " + ShadowToast.getTextOfLatestToast());

        System.out.println("ishaveVideo: " + bridge.ishaveVideo());
        bridge.ShowVideo();
        idle(100);
        System.out.println("ShowVideo: Unity got " + UnityPlayer.messages + ", latest toast " + ShadowToast.getTextOfLatestToast());

        // `pay` takes a numeric product id; StartTest shows that a non-numeric id such as "gem_1"
        // throws NumberFormatException out of this call.
        bridge.pay("1001");
        System.out.println("pay(\"1001\"): done");

        ListView list = new ListView(game);
        list.setAdapter(new ArrayListAdapter<String>(game) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses the recycled row when it is already a TextView and otherwise makes a new
                // one, so each row can be cast back to TextView below.
                TextView text = view instanceof TextView ? (TextView) view : new TextView(context);
                text.setText(getItem(i));
                return text;
            }
        });
        ((ArrayListAdapter<String>) list.getAdapter()).setItemsArray(new String[] {"关卡 1", "关卡 2", "关卡 3"});
        game.setContentView(list);
        // A ListView creates its child rows only during layout, so without this fixed 480 by 800
        // measure and layout `getChildCount` would be 0 and no rows would print.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("list row " + i + ": " + ((TextView) list.getChildAt(i)).getText());
        }

        bridge.exitgame();
        // `MobclickAgent.calls` is the static record of analytics calls that StartTest expects to
        // read "[onKillProcess]" after an exit.
        System.out.println("exitgame: analytics " + MobclickAgent.calls + ", game finishing = " + game.isFinishing());
    }
}

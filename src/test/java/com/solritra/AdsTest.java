package com.solritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test class runs in its own JVM, so the ads are set up here for the first time; the tests
 * of this class share that one setup and run in the order the game meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void noVideoShowsToastThenCompletedVideoRewardsUnity() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SolriTraXiaoMi bridge = new SolriTraXiaoMi();
        bridge.onCreate(game);

        // The remote config and the first ads are still on their way.
        assertFalse(bridge.ishaveVideo());
        bridge.ShowVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无广告，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(UnityPlayer.messages.isEmpty());

        assertTrue(bridge.ishaveVideo());
        bridge.ShowVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Android.OnVideoComplete()]", UnityPlayer.messages.toString());
        assertTrue(SolriTraXiaoMi.isShowfinsh);

        bridge.showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, UnityPlayer.messages.size());

        // Agreeing again in the same process leaves the ads as they are.
        bridge.Agreement(true);
        assertTrue(bridge.ishaveVideo());
    }
}

/*
 * Starts one verification server that knows three accounts, one for each state: verified,
 * unverified and error. Before each test it signs in the platform as 1001 with a fresh activity.
 * The verify helper starts a real-name check for a uid and pumps the main looper until the
 * listener hears something. The tests then read the recorded listener calls, the anti-addiction
 * state and any verify page the activity started.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.ui.MiVerifyActivity;
import com.xiaomi.gamecenter.server.VerifyServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VerifyIDTest {
    private static VerifyServer server;
    private Activity activity;
    /**
     * Records listener calls in order. JUnit creates a new test instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();
    private final OnRealNameVerifyProcessListener listener = new OnRealNameVerifyProcessListener() {
        public void closeProgress() {
            heard.add("closeProgress");
        }

        public void onSuccess() {
            heard.add("onSuccess");
        }

        public void onFailure() {
            heard.add("onFailure");
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        Map<String, VerifyServer.State> states = new HashMap<>();
        states.put("1001", VerifyServer.State.VERIFIED);
        states.put("2002", VerifyServer.State.UNVERIFIED);
        states.put("3003", VerifyServer.State.ERROR);
        server = new VerifyServer(states);
        System.setProperty("gamecenter.verify.url", server.host() + "/realname/verify");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The platform account stays 1001 even when verify passes a different uid.
        MiCommplatform.getInstance().getMiAppInfo().setAppId("2882303761517");
        MiCommplatform.getInstance().getMiAppInfo().setAccount(new MiAccountInfo("1001", "session-1001"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void verify(String uid) throws InterruptedException {
        // The session and open id are built from the uid, for example "session-2002" and
        // "open-2002".
        new VerifyID(activity, "2882303761517", "login", uid, "session-" + uid, "open-" + uid).startVerify(listener);
        // Up to 500 rounds of 20 ms, about 10 s. Idling the main looper runs the posted callbacks,
        // and the loop ends after the first round in which any call was heard.
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Bundle openedVerifyPage() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiVerifyActivity.class.getName(), intent.getComponent().getClassName());
        // The page's code, URL and uid travel in the "_bundle_info" bundle extra.
        return intent.getBundleExtra("_bundle_info");
    }

    @Test
    public void verifiedAccountGoesOnAndSyncsAntiAddiction() throws Exception {
        verify("1001");
        assertEquals("[closeProgress, onSuccess]", heard.toString());
        // A verified account also passes its user info on to the anti-addiction SDK, which then
        // watches this activity's package.
        assertTrue(MiAntiSDK.userInfo != null);
        assertEquals(activity.getPackageName(), MiAntiSDK.watchedPackage);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unverifiedAccountOpensVerifyPageOnServersConfig() throws Exception {
        verify("2002");
        assertEquals("[closeProgress]", heard.toString());
        Bundle page = openedVerifyPage();
        // The unverified page is opened with code 405.
        assertEquals(405, page.getInt("_code"));
        String url = page.getString("_url");
        // The URL is built on PRODUCTION_URL with fuid first. The configId and background image
        // URL come from the server's answer, and the image URL is form-encoded as UTF-8.
        assertTrue(url, url.startsWith(VerifyID.PRODUCTION_URL + "fuid=2002&"));
        assertTrue(url, url.contains("&configId=1&bgUrl=" + java.net.URLEncoder.encode(server.host() + "/realname/bg.png", "UTF-8") + "&"));
        assertEquals("2002", page.getString("_uId"));
    }

    @Test
    public void serverErrorGoesOnAndMissingAccountFails() throws Exception {
        verify("3003");
        // A server error does not block the player: the flow goes on with onSuccess and opens no
        // page.
        assertEquals("[closeProgress, onSuccess]", heard.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        heard.clear();
        MiCommplatform.getInstance().getMiAppInfo().setAccount(null);
        // With no account signed in, onFailure comes back before the call returns, with no looper
        // pumping and no closeProgress.
        VerifyID.showVerifyForAccount(activity, "login", 0, listener);
        assertEquals("[onFailure]", heard.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

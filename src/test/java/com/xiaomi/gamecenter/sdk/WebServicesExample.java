/*
 * Starts local menu, login and verification servers seeded with app 2882303761517 and account
 * 1001, and points the SDK at them through system properties before any request runs. It then
 * drives each service in turn with one set-up activity and prints the outcomes. Verification
 * answers on the main looper, so the test pumps that looper until the listener reports. The image
 * cache step needs no server.
 */
package com.xiaomi.gamecenter.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.protocol.MessageRequest_MiFloatMenuConfig;
import com.xiaomi.gamecenter.sdk.protocol.ReqLoginAppAccount;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MiFloatMenuInfo;
import com.xiaomi.gamecenter.sdk.utils.imgLoader.ImageLoader;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;
import com.xiaomi.gamecenter.server.LoginServer;
import com.xiaomi.gamecenter.server.MenuServer;
import com.xiaomi.gamecenter.server.VerifyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/**
 * The SDK's web services against the stand-in servers on this machine: float-menu config, app-account
 * login, real-name verification, then image-cache cleanup. Not in the default test run; see the
 * README.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesExample {

    @Test
    public void run() throws Exception {
        // The same activity serves as context for every request and as the activity whose started
        // intents are read after verification.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuServer menu = new MenuServer(Collections.singletonMap("2882303761517", Arrays.asList("礼包", "客服")));
        LoginServer login = new LoginServer(Collections.singletonMap("1001", "session-1001"));
        // Account 1001 is unverified here, so verification should open the verify page instead of
        // calling onSuccess.
        VerifyServer verify = new VerifyServer(Collections.singletonMap("1001", VerifyServer.State.UNVERIFIED));
        System.setProperty("gamecenter.menu.host", menu.host());
        System.setProperty("gamecenter.login.url", login.host() + "/account/login");
        System.setProperty("gamecenter.verify.url", verify.host() + "/realname/verify");

        MiFloatMenuInfo info = new MessageRequest_MiFloatMenuConfig(activity, new MiAppEntry("2882303761517")).requestMenuInfo();
        System.out.println("float menu: errCode " + info.errCode + ", menus " + info.menuNames);
        System.out.println("login: " + new ReqLoginAppAccount(activity, 1001L, "session-1001", new MiAppEntry("2882303761517")).sendRequest());
        // The session does not match, so the login server answers HTTP 200 with retCode 4002. The
        // null app entry leaves devAppId out of the request.
        System.out.println("login, wrong session: " + new ReqLoginAppAccount(activity, 1001L, "stale", null).sendRequest());

        // The same sign-in state VerifyIDTest sets before each test: the platform's app id and
        // account 1001.
        MiCommplatform.getInstance().getMiAppInfo().setAppId("2882303761517");
        MiCommplatform.getInstance().getMiAppInfo().setAccount(new MiAccountInfo("1001", "session-1001"));
        // A one-element array lets the anonymous listener set a flag, because a captured local
        // must stay effectively final.
        boolean[] answered = {false};
        new VerifyID(activity, "2882303761517", "login", "1001", "session-1001", "open-1001").startVerify(new OnRealNameVerifyProcessListener() {
            public void closeProgress() { answered[0] = true; }
            public void onSuccess() { System.out.println("verify: verified"); }
            public void onFailure() { System.out.println("verify: no account"); }
        });
        // Up to 500 rounds of 20 ms, about 10 s. Each round idles the main looper so that posted
        // callbacks run, and the loop stops once closeProgress has fired.
        for (int i = 0; i < 500 && !answered[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reads the intent the unverified path started, with the page URL under "_url" inside the
        // "_bundle_info" bundle.
        Intent page = shadowOf(activity).getNextStartedActivity();
        System.out.println("verify: opened " + page.getComponent().getShortClassName() + " on " + page.getBundleExtra("_bundle_info").getString("_url"));

        File cache = Files.createTempDirectory("images").toFile();
        // The limit is 250 bytes, so four 100-byte entries (400 bytes) overflow it. Sleeping 1100
        // ms after each put keeps the files' modification times at least a second apart, so their
        // ages stay distinct even where file times are kept to whole seconds.
        ImageLoader images = new ImageLoader(cache, 250);
        for (String key : new String[] {"a", "b", "c", "d"}) {
            images.put(key, new byte[100]);
            Thread.sleep(1100);
        }
        // The listing also shows any other file the loader keeps in the directory, such as its
        // journal.
        System.out.println("image cache of 250 bytes after four 100-byte puts: " + Arrays.toString(cache.list()));

        menu.stop();
        login.stop();
        verify.stop();
    }
}

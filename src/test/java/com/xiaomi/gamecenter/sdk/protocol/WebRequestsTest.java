/*
 * Starts one menu server and one login server for the whole class and points the request classes
 * at them through system properties. The tests then check how float-menu config is parsed and
 * cached, and what login requests return for a good session, a stale session and an unknown
 * account.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Base64;

import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MiFloatMenuInfo;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatMenuCache;
import com.xiaomi.gamecenter.server.LoginServer;
import com.xiaomi.gamecenter.server.MenuServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebRequestsTest {
    private static MenuServer menuServer;
    private static LoginServer loginServer;

    @BeforeClass
    public static void startServers() throws Exception {
        // Only app 2882303761517 is known to the menu server. The tests expect errCode 404 for app
        // id "404".
        menuServer = new MenuServer(Collections.singletonMap("2882303761517", Arrays.asList("礼包", "客服")));
        loginServer = new LoginServer(Collections.singletonMap("1001", "session-1001"));
        System.setProperty("gamecenter.menu.host", menuServer.host());
        // Both menu host settings point at the same server, so the request reaches it whichever
        // setting it uses.
        System.setProperty("gamecenter.menu.test.host", menuServer.host());
        System.setProperty("gamecenter.login.url", loginServer.host() + "/account/login");
    }

    @AfterClass
    public static void stopServers() {
        menuServer.stop();
        loginServer.stop();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void menuInfoIsParsedAndCachedOnlyForErrCode200() throws Exception {
        MiFloatMenuInfo info = new MessageRequest_MiFloatMenuConfig(context(), new MiAppEntry("2882303761517")).requestMenuInfo();
        assertEquals(200, info.errCode);
        assertEquals(Arrays.asList("礼包", "客服"), info.menuNames);
        // The cache keeps the response JSON Base64-encoded without line wraps. Decoding it and
        // reading menuList[0].name gives back the first menu name.
        String cached = new String(Base64.decode(MiFloatMenuCache.get("2882303761517"), Base64.NO_WRAP));
        assertEquals("礼包", new JSONObject(cached).getJSONArray("menuList").getJSONObject(0).getString("name"));

        MiFloatMenuInfo unknown = new MessageRequest_MiFloatMenuConfig(context(), new MiAppEntry("404")).requestMenuInfo();
        assertEquals(404, unknown.errCode);
        // A response with any errCode other than 200 leaves nothing cached for that app.
        assertNull(MiFloatMenuCache.get("404"));
    }

    @Test
    public void menuRequestWithoutAppEntryReturnsNull() {
        // Without an app entry, requestMenuInfo returns null.
        assertNull(new MessageRequest_MiFloatMenuConfig(context(), null).requestMenuInfo());
    }

    @Test
    public void loginPostsEncryptedBodyAndReadsAnswer() throws Exception {
        // The login server echoes devAppId from the decrypted request. Getting 2882303761517 back
        // shows that the app entry's id was sent inside the encrypted p value.
        JSONObject ok = new ReqLoginAppAccount(context(), 1001L, "session-1001", new MiAppEntry("2882303761517")).sendRequest();
        assertEquals(200, ok.getInt("retCode"));
        assertEquals("2882303761517", ok.getString("devAppId"));

        JSONObject wrongSession = new ReqLoginAppAccount(context(), 1001L, "stale", null).sendRequest();
        // A session mismatch is not an HTTP error: the body carries retCode 4002.
        assertEquals(4002, wrongSession.getInt("retCode"));
    }

    @Test
    public void unknownAccountIsRefused() {
        // The server answers 403 for fuid 2002, which it does not know, and sendRequest then
        // returns null.
        assertNull(new ReqLoginAppAccount(context(), 2002L, "session-2002", null).sendRequest());
    }
}

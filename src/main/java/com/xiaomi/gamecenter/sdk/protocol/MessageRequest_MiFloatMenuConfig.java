/*
 * Builds a GET query from the app entry and device identifiers, fetches the float-menu list and
 * turns the JSON reply into a MiFloatMenuInfo. The debug flag is read once in the constructor and
 * picks which base URL the query starts from. A reply whose errCode is 200 is also encoded with
 * ByteEncoder and stored in MiFloatMenuCache under the app id before it is parsed. Every failure
 * path ends in null, whether it is a missing app entry, an encoding error, a network error or an
 * empty or unparsable body, so callers must handle a null result.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.GameCenterConstants;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.log.DebugUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MiFloatMenuInfo;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.MiFloatMenuCache;
import com.xiaomi.gamecenter.sdk.utils.ByteEncoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MessageRequest_MiFloatMenuConfig {
    private static final String LOG_TAG = Logger.DEF_TAG + ".MiFloatMenuConfig";
    private Context context;
    private boolean debug = false;
    private MiAppEntry appEntry;
    /**
     * Both base URLs end with '?', so the first parameter is appended with no separator. The
     * system properties gamecenter.menu.host and gamecenter.menu.test.host point their hosts
     * elsewhere.
     */
    private static final String MENU_URL = System.getProperty("gamecenter.menu.host", "https://app.gamehub.example") + "/knights/contentapi/setting/sdk/menu/list?";
    private static final String TEST_MENU_URL = System.getProperty("gamecenter.menu.test.host", "http://10.38.164.188") + "/knights/contentapi/setting/sdk/menu/list?";
    public static ChangeQuickRedirect changeQuickRedirect;


    public MessageRequest_MiFloatMenuConfig(Context context,MiAppEntry miAppEntry) {
        this.context = context;
        this.appEntry = miAppEntry;
        // Fixed for the life of this object; requestMenuInfo only reads it.
        debug = DebugUtils.isDebugMode();
    }
    public MiFloatMenuInfo requestMenuInfo() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // rest of the method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 874, new Class[0], MiFloatMenuInfo.class);
        if (proxy.isSupported) {
            return (MiFloatMenuInfo) proxy.result;
        }
        // Without an app entry there is no devAppId to send, so no request is made.
        if (this.appEntry == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(debug ? TEST_MENU_URL : MENU_URL);
            sb.append("devAppId=" + this.appEntry.getAppId());
            sb.append("&imeiMd5=" + GameCenterConstants.imeiMd5);
            sb.append("&imeiSha1=" + GameCenterConstants.imeiSha1);
            sb.append("&sdkVersion=SDK_MI_SP_3.3.0.7");
            // Only the user agent is URL-encoded. URLEncoder.encode with a charset name declares a
            // checked exception, which is why this block returns null on failure.
            sb.append("&ua=" + URLEncoder.encode(GameCenterConstants.userAgent, "UTF-8"));
        } catch (Exception e) {
            return null;
        }

        Logger.d(LOG_TAG, "Menu Info request=" + sb.toString());

        // resBody stays empty when the code is not 200 or the connection throws, and that later
        // yields null.
        String resBody = "";
        HttpURLConnection httpUrlConnection = null;
        try {
            httpUrlConnection = (HttpURLConnection) new URL(sb.toString()).openConnection();
            httpUrlConnection.setDoOutput(false);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setUseCaches(true);
            httpUrlConnection.setInstanceFollowRedirects(true);
            // Only a connect timeout is set; reads use the connection's default.
            httpUrlConnection.setConnectTimeout(2000);
            httpUrlConnection.connect();
            if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                while (true) {
                    String nextLine = reader.readLine();
                    if (nextLine == null) {
                        break;
                    }
                    // Each line is re-joined with a trailing newline, so a body "a\nb" becomes
                    // "a\nb\n".
                    resBody = resBody + nextLine + "\n";
                }
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }

        Logger.d(LOG_TAG, "Menu Info response = " + resBody);
        try {
            if (TextUtils.isEmpty(resBody)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(resBody);
            // optInt reads a missing errCode as 0. A reply with any other errCode is still parsed
            // and returned but is not cached.
            if (jsonObject.optInt("errCode") == 200) {
                // The body bytes, in the platform default charset, are passed through ByteEncoder
                // before storage.
                MiFloatMenuCache.save(this.appEntry.getAppId(), ByteEncoder.encode(resBody.getBytes()));
            }

            Logger.d(LOG_TAG, "Menu Info Result=" + jsonObject.toString());
            MiFloatMenuInfo menuInfo = MiFloatMenuInfo.fromJson(jsonObject);
            return menuInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

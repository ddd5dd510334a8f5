/*
 * Builds the login request body once, in the constructor. A form-style string of user id, session,
 * device identifiers, channel data and flags is AES-encrypted with ProDefine.AES_KEY, encoded with
 * ByteEncoder, URL-encoded and sent as the single parameter p. sendRequest posts that body to
 * Constants.getLoginUrl() through MiHttpUtils and hands the response to parseResponse from
 * ReqBase. A null from the HTTP layer, or an exception while sending, gives a null result.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.ChannelPreference;
import com.xiaomi.gamecenter.sdk.GameCenterConstants;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.request.MiHttpUtils;
import com.xiaomi.gamecenter.sdk.request.QHttpRequest;
import com.xiaomi.gamecenter.sdk.request.QHttpResponse;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.utils.AESEncryption;
import com.xiaomi.gamecenter.sdk.utils.ByteEncoder;
import com.xiaomi.gamecenter.sdk.utils.UserAgentUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ReqLoginAppAccount extends ReqBase {
    private static final String LOG_TAG = Logger.DEF_TAG + ".ReqLoginAppAccount";
    private final Context context;
    /**
     * Stays null if encryption or encoding fails in the constructor. sendRequest still uses it,
     * and MiHttpUtils then sends a GET with no body.
     */
    byte[] requestBody = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReqLoginAppAccount(Context context, long uid, String session, MiAppEntry miAppEntry) {
        this.context = context;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("fuid=");
        stringBuilder.append(uid);
        String imei = GameCenterConstants.imei;
        // A missing IMEI is sent as an empty value, not as the text "null" that appending a null
        // String would produce.
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        // With no app entry the devAppId pair is left out of the string entirely.
        if (miAppEntry != null) {
            stringBuilder.append("&devAppId=");
            stringBuilder.append(miAppEntry.getNewAppId());
        }
        stringBuilder.append("&toke=");
        stringBuilder.append(session);
        stringBuilder.append("&imei=");
        stringBuilder.append(imei);
        stringBuilder.append("&sdkVersion=");
        stringBuilder.append("SDK_MI_SP_3.3.0.7");
        stringBuilder.append("&channel=");
        // channel and currentChannel both come from GameCenterConstants.getChannel. firstChannel
        // comes from ChannelPreference under the key "channel".
        stringBuilder.append(GameCenterConstants.getChannel(context));
        stringBuilder.append("&ua=");
        stringBuilder.append(UserAgentUtils.getUserAgent());
        stringBuilder.append("&currentChannel=");
        stringBuilder.append(GameCenterConstants.getChannel(context));
        stringBuilder.append("&imeiMd5=");
        stringBuilder.append(GameCenterConstants.imeiMd5);
        stringBuilder.append("&firstChannel=");
        stringBuilder.append(ChannelPreference.get(context, "channel"));
        stringBuilder.append("&oaid=");
        stringBuilder.append(GameCenterConstants.oaid);
        stringBuilder.append("&needRealNameInfo=");
        // StringBuilder appends booleans as the literal text "false" or "true".
        stringBuilder.append(false);
        stringBuilder.append("&needServiceToken=");
        stringBuilder.append(true);
        stringBuilder.append("&needRiskControl=");
        stringBuilder.append(true);
        try {
            // The steps run in order. The plain string is encrypted, the bytes are encoded with
            // ByteEncoder, and that text is URL-encoded so it survives as a form value.
            String requestParameters = "p=" + URLEncoder.encode(ByteEncoder.encode(AESEncryption.encrypt(stringBuilder.toString(), ProDefine.AES_KEY.getBytes())), "UTF-8");
            Logger.e(LOG_TAG, "request params encode after:" + requestParameters);
            this.requestBody = requestParameters.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JSONObject sendRequest() {
        // When PatchProxy reports the call as supported, its result replaces the request.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 884, new Class[0], JSONObject.class);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        // MiHttpUtils sends POST only when this body is non-empty.
        QHttpRequest request = QHttpRequest.create(Constants.getLoginUrl(), QHttpRequest.RequestMethod.POST, this.requestBody, null, true);

        QHttpResponse response = null;
        try {
            // With gzip false, the Content-Encoding header goes out with an empty value.
            response = new MiHttpUtils().send(request, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            return null;
        }
        return parseResponse(response);
    }
}

/*
 * Asks the verify server about a user's real-name state. sendRequest() posts the action, app,
 * user, session and open id as a form to the server and returns its answer, or "" when there is
 * none. The system property gamecenter.verify.url points the server elsewhere.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.request.MiHttpUtils;
import com.xiaomi.gamecenter.sdk.request.QHttpRequest;
import com.xiaomi.gamecenter.sdk.request.QHttpResponse;

import java.net.URLEncoder;

public class MessageRequestNewVerifyId {
    private final String body;

    public MessageRequestNewVerifyId(Context context, String actionType, String appId, String uid, String sessionId, String openId) throws Exception {
        this.body = "actionType=" + URLEncoder.encode(String.valueOf(actionType), "UTF-8")
                + "&appid=" + URLEncoder.encode(String.valueOf(appId), "UTF-8")
                + "&fuid=" + URLEncoder.encode(String.valueOf(uid), "UTF-8")
                + "&session=" + URLEncoder.encode(String.valueOf(sessionId), "UTF-8")
                + "&openId=" + URLEncoder.encode(String.valueOf(openId), "UTF-8");
    }

    public String sendRequest() throws Exception {
        String url = System.getProperty("gamecenter.verify.url", "https://verify.gamehub.example/realname/verify");
        QHttpRequest request = QHttpRequest.create(url, QHttpRequest.RequestMethod.POST, body.getBytes("UTF-8"), null, true);
        QHttpResponse response = new MiHttpUtils().send(request, false);
        return response != null && response.data != null ? new String(response.data, "UTF-8") : "";
    }
}

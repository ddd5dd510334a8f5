/*
 * Base of the requests that post to the account servers and read a JSON answer.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import com.xiaomi.gamecenter.sdk.request.QHttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqBase {
    /**
     * The body of a 200 answer as JSON; any other code, no body or a body that is not JSON gives
     * null.
     */
    protected JSONObject parseResponse(QHttpResponse response) {
        if (response.responseCode != 200 || response.data == null) {
            return null;
        }
        try {
            return new JSONObject(new String(response.data));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

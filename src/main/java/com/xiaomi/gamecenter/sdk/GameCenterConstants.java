/*
 * Device identifiers and the user agent that requests send, and the app's channel. The
 * identifiers stay empty where the device gives none; imei stays null, which requests send as "".
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.utils.UserAgentUtils;

public class GameCenterConstants {
    public static String imei;
    public static String imeiMd5 = "";
    public static String imeiSha1 = "";
    public static String oaid = "";
    public static String userAgent = UserAgentUtils.getUserAgent();

    public static String getChannel(Context context) {
        return ChannelPreference.get(context, "channel");
    }
}

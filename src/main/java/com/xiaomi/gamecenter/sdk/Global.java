package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.utils.UserAgentUtils;

public class Global {
    public static final String UA = UserAgentUtils.getUserAgent();

    public static String getChannelId(Context context) {
        return GameCenterConstants.getChannel(context);
    }
}

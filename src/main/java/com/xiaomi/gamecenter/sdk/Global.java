/*
 * Shortcuts to GameCenterConstants' user agent and channel; an unset channel reads as an empty
 * string.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

public class Global {
    /**
     * Copied once when Global loads, so later changes to GameCenterConstants.userAgent don't reach
     * it.
     */
    public static final String UA = GameCenterConstants.userAgent;

    public static String getChannelId(Context context) {
        return GameCenterConstants.getChannel(context);
    }
}

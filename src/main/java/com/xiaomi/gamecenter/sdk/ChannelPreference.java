/*
 * Channel values kept in the "channel" preferences; a missing key reads as "".
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

public class ChannelPreference {
    public static String get(Context context, String key) {
        return context.getSharedPreferences("channel", Context.MODE_PRIVATE).getString(key, "");
    }
}

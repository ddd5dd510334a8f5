/*
 * Stand-in for the Umeng analytics configuration (outside code): it sends nothing and records each
 * call in calls, as "preInit:<appKey>:<channel>" or "init:<appKey>:<channel>".
 */
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final List<String> calls = new ArrayList<>();

    public static void preInit(Context context, String appKey, String channel) {
        calls.add("preInit:" + appKey + ":" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        calls.add("init:" + appKey + ":" + channel);
    }
}

/*
 * Stand-in for the Umeng analytics agent (outside code): it sends nothing and records each call in
 * calls, as "setPageCollectionMode:<mode>" or "onKillProcess".
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    public static final List<String> calls = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        calls.add("setPageCollectionMode:" + mode);
    }

    public static void onKillProcess(Context context) {
        calls.add("onKillProcess");
    }
}

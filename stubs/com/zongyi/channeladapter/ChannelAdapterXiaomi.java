/*
 * Stand-in for the channel's sign-in adapter (a sign-in service, not rebuilt). Sign-in succeeds
 * once the user has agreed to the privacy terms through onUserAgreed on this adapter, and fails
 * with a reason before that. exitGame runs the given callback and ends the activity, as a
 * confirmed exit would.
 */
package com.zongyi.channeladapter;

import android.app.Activity;

public class ChannelAdapterXiaomi extends ChannelAdapterMain {
    private boolean userAgreed;

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void login(Activity activity, LoginCallback callback) {
        if (userAgreed) {
            callback.onSuccess();
        } else {
            callback.onFailure("用户未同意隐私协议");
        }
    }

    public void exitGame(Activity activity, Runnable onExit) {
        onExit.run();
        activity.finish();
    }
}

package com.xiaomi.gamecenter.sdk;

/**
 * Hears how a real-name check ends: closeProgress when the server has answered, then onSuccess
 * when the user may go on, or onFailure when there is no account to check.
 */
public interface OnRealNameVerifyProcessListener {
    void closeProgress();

    void onSuccess();

    void onFailure();
}

/*
 * Stand-in for the privacy-dialog library (outside code). showPrivacy shows a dialog with an agree
 * and an exit button; agreeing is remembered in the "zy_privacy" preferences, so isCheckPrivacy
 * answers true from then on.
 */
package com.zy.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class PrivacyAdapter {
    private static final PrivacyAdapter instance = new PrivacyAdapter();

    public static PrivacyAdapter instance() {
        return instance;
    }

    public boolean isCheckPrivacy(Context context) {
        return context.getSharedPreferences("zy_privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    public void showPrivacy(final Activity activity, final IPrivacyDialogDelegate delegate) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    activity.getSharedPreferences("zy_privacy", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).apply();
                    delegate.onAgreeButtonClicked();
                })
                .setNegativeButton("退出", (dialog, which) -> delegate.onExitButtonClicked())
                .show();
    }
}

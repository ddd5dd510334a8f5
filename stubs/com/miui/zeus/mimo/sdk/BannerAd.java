/*
 * Stand-in for the MiMo ad SDK's banner (an ad service, not rebuilt); it fetches nothing. loadAd
 * fails for an empty position id and succeeds otherwise. showAd renders one plain banner view into
 * the container: tapping its text is a click, its close button dismisses it. destroy takes the
 * view out of its container.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BannerAd {
    public static final int ERROR_EMPTY_POSITION_ID = -100;

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String errorMsg);
    }

    private LinearLayout bannerView;

    public void loadAd(String positionId, BannerLoadListener listener) {
        if (TextUtils.isEmpty(positionId)) {
            listener.onAdLoadFailed(ERROR_EMPTY_POSITION_ID, "position id is empty");
        } else {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, final ViewGroup container, final BannerInteractionListener listener) {
        bannerView = new LinearLayout(activity);
        bannerView.setBackgroundColor(Color.rgb(33, 150, 243));
        TextView text = new TextView(activity);
        text.setText("广告");
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(v -> listener.onAdClick());
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            container.removeView(bannerView);
            listener.onAdDismiss();
        });
        bannerView.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bannerView.addView(close);
        container.addView(bannerView);
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }
}

/*
 * Adapts a BannerAd from com.miui.zeus.mimo.sdk to the MMAdBannerAdapter contract. loadAndShow
 * moves the work to the main thread. There, loadBannerAd reads the activity, container and
 * position id from the config, loads the ad and, on load success, shows it straight into the
 * stored container. The base class hears of success only once rendering succeeds, through the
 * shared interaction listener, which also forwards clicks, shows and dismissals. destroy empties
 * the container and releases the BannerAd.
 */
package com.xiaomi.ad.mediation.mimo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.xiaomi.ad.common.util.AndroidUtils;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBannerAdapter;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowListener;

/**
 * mimo banner 广告 加载器
 */
public class MiMoAdBannerAdapter extends MMAdBannerAdapter {
    public static final String TAG = "MiMoAdBannerAdapter";

    /**
     * Replaced by a new instance on every loadBannerAd call, before the activity and container
     * checks run; destroy releases whichever instance is current.
     */
    public BannerAd mBannerAd;
    /**
     * 加载广告成功后 渲染view的容器
     */
    public ViewGroup mContainerView;

    /**
     * Bound to the main looper so that loadAndShow can post the load onto the UI thread.
     */
    public Handler mMainHandler;

    /**
     * banner 广告 交互事件
     */
    public BannerAd.BannerInteractionListener mBannerInteractionListener = new BannerAd.BannerInteractionListener() {
        @Override
        public void onAdClick() {
            MLog.d(TAG, "mimo ad onAdClicked");
            notifyAdClicked();
        }

        @Override
        public void onAdShow() {
            MLog.d(TAG, " mimo ad onAdShow");
            notifyAdShow();
        }

        @Override
        public void onAdDismiss() {
            MLog.d(TAG, " mimo ad onAdDismiss");
            notifyAdDismissed();
        }

        @Override
        public void onRenderSuccess() {
            MLog.d(TAG, " mimo ad onRenderSuccess");
            notifyLoadSuccess();
        }

        @Override
        public void onRenderFail(int errorCode, String errorMsg) {
            notifyLoadError(new MMAdError(errorCode, String.valueOf(errorCode), errorMsg));
            trackDspLoad(String.valueOf(errorCode), errorMsg);
        }
    };

    public MiMoAdBannerAdapter(Context context, String unitId) {
        super(context, unitId);
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * super.loadAndShow runs first on the caller's thread; the BannerAd work is then handed to
     * AndroidUtils.runOnMainThread with the main-looper handler.
     */
    @Override
    public <T extends AdLoadAndShowInteractionListener> void loadAndShow(final AdInternalConfig config, AdLoadAndShowListener progressLoadListener, T interactionListener) {
        super.loadAndShow(config, progressLoadListener, interactionListener);
        AndroidUtils.runOnMainThread(mMainHandler, new Runnable() {
            @Override
            public void run() {
                loadBannerAd(config);
            }
        });
    }

    private void loadBannerAd(AdInternalConfig config) {
        Activity context = config.getBannerActivity();
        mContainerView = config.getBannerContainer();
        String posId = config.adPositionId;
        mBannerAd = new BannerAd();
        // A missing activity or container only logs and returns, so neither notifyLoadError nor
        // trackDspLoad is called in these cases.
        if (context == null) {
            MLog.e(TAG, "can not load banner ad, bannerActivity is null");
            return;
        }

        if (mContainerView == null) {
            MLog.e(TAG, "can not load banner ad, bannerContainer is null");
            return;
        }
        mBannerAd.loadAd(posId, new BannerAd.BannerLoadListener() {
            @Override
            public void onBannerAdLoadSuccess() {
                MLog.w(TAG, "load banner ad success ,start render");
                if (mBannerAd != null) {
                    MLog.w(TAG, "start show banner ad");

                    // Shows with the activity taken from mConfig rather than the local variable;
                    // the outcome arrives through mBannerInteractionListener.
                    mBannerAd.showAd(mConfig.getBannerActivity(), mContainerView, mBannerInteractionListener);
                } else {
                    MLog.w(TAG, "load banner ad success,but banner ad is null");
                    notifyLoadError(new MMAdError(-2000));
                    trackDspLoad(String.valueOf(-2000), null);
                }

            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                MLog.w(TAG, "onError [" + errorCode + "] " + errorMsg);
                // Here the adapter's own code -300 is the MMAdError code, while the SDK's
                // errorCode travels as text in the second argument and to trackDspLoad.
                notifyLoadError(new MMAdError(-300, String.valueOf(errorCode), errorMsg));
                trackDspLoad(String.valueOf(errorCode), errorMsg);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Both null checks let destroy run before any load has happened; clearing the container
        // takes the banner view out of the host layout.
        if (mContainerView != null) {
            mContainerView.removeAllViews();
        }

        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    public String getDspName() {
        return "mimo";
    }
}

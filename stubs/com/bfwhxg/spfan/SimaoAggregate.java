/*
 * Stand-in for the ad aggregator SDK (an ad service, not rebuilt); it fetches no config and no ad.
 * refreshRemoteConfigs succeeds once init has run and a platform is registered. A zone has no ad
 * until initZone has loaded one from a platform whose SDK is initialised; showing a video plays it
 * to the end at once, and showing any ad loads the zone's next one. Every answer reaches the
 * delegate on the main thread.
 */
package com.bfwhxg.spfan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bfwhxg.simaoaggregate.simaomi.SimaoPlatformMi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimaoAggregate {
    public enum ZoneType {
        Interstitial, Video
    }

    public enum ErrorType {
        NoFill
    }

    public interface Logger {
        void log(String msg);
    }

    private static final SimaoAggregate instance = new SimaoAggregate();
    private static final Logger logger = msg -> Log.i("SimaoAggregate", msg);

    public ISimaoAggregateDelegate delegate;
    private String appKey;
    private final List<SimaoPlatformMi> platforms = new ArrayList<>();
    private final Map<String, SimaoPlatformConfig> zones = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SimaoAggregate instance() {
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }

    public void init(Activity activity, String appKey) {
        this.appKey = appKey;
    }

    public void registerPlatform(SimaoPlatformMi platform) {
        if (!platforms.contains(platform)) {
            platforms.add(platform);
        }
    }

    public void refreshRemoteConfigs() {
        handler.post(() -> {
            if (appKey == null) {
                delegate.onRefreshRemoteConfigFailed("未初始化");
            } else if (platforms.isEmpty()) {
                delegate.onRefreshRemoteConfigFailed("没有注册广告平台");
            } else {
                delegate.onRefreshRemoteConfigSucccess();
            }
        });
    }

    public void initZone(String zoneName, ZoneType zoneType, Activity activity) {
        SimaoPlatformConfig config = new SimaoPlatformConfig(zoneName, zoneType);
        zones.put(zoneName, config);
        load(config);
    }

    public boolean isAdLoaded(String zoneName) {
        return loaded.contains(zoneName);
    }

    public void showAd(String zoneName) {
        if (!loaded.remove(zoneName)) {
            return;
        }
        SimaoPlatformConfig config = zones.get(zoneName);
        delegate.onAdDisplay(config);
        if (config.zoneType == ZoneType.Video) {
            handler.post(() -> delegate.onAdComplete(config));
        }
        load(config);
    }

    private void load(SimaoPlatformConfig config) {
        delegate.onAdRequest(config);
        handler.post(() -> {
            for (SimaoPlatformMi platform : platforms) {
                if (platform.isInitialized()) {
                    loaded.add(config.zoneName);
                    delegate.onAdReceived(config);
                    return;
                }
            }
            delegate.onFailToReceiveAd(config, ErrorType.NoFill);
        });
    }
}

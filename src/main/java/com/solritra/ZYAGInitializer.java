/*
 * Sets up and shows the game's ads through the SimaoAggregate aggregator: registers its
 * platforms, loads the interstitial and video zones once the remote config is in, and answers
 * whether a zone has an ad ready.
 */
package com.solritra;

import android.app.Activity;

import com.bfwhxg.simaoaggregate.simaomi.SimaoPlatformMi;
import com.bfwhxg.spfan.SimaoAggregate;

public class ZYAGInitializer {

    public static void registerPlatforms(Activity activity) {
        SimaoAggregate.instance().registerPlatform(SimaoPlatformMi.instance());
    }

    public static void refreshRemoteConfigs() {
        SimaoAggregate.instance().refreshRemoteConfigs();
    }

    public static void initInterstitial(String zoneName, Activity activity) {
        SimaoAggregate.instance().initZone(zoneName, SimaoAggregate.ZoneType.Interstitial, activity);
    }

    public static void initVideo(String zoneName, Activity activity) {
        SimaoAggregate.instance().initZone(zoneName, SimaoAggregate.ZoneType.Video, activity);
    }

    public static boolean isInterstitialAvalible(String zoneName) {
        return SimaoAggregate.instance().isAdLoaded(zoneName);
    }

    public static boolean isVideoAvalible(String zoneName) {
        return SimaoAggregate.instance().isAdLoaded(zoneName);
    }

    public static void showInterstitial(String zoneName) {
        SimaoAggregate.instance().showAd(zoneName);
    }

    public static void showVideo(String zoneName) {
        SimaoAggregate.instance().showAd(zoneName);
    }
}

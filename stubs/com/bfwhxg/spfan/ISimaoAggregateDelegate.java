/*
 * Stand-in for the ad aggregator SDK (an ad service, not rebuilt): what the aggregator tells the
 * game about its configuration and its ads.
 */
package com.bfwhxg.spfan;

public interface ISimaoAggregateDelegate {
    void onRefreshRemoteConfigSucccess();

    void onRefreshRemoteConfigFailed(String errMsg);

    void onAdDisplay(SimaoPlatformConfig platformConfig);

    void onAdComplete(SimaoPlatformConfig platformConfig);

    void onAdSkipped(SimaoPlatformConfig platformConfig);

    void onAdReceived(SimaoPlatformConfig platformConfig);

    void onAdClick(SimaoPlatformConfig platformConfig);

    void onFailToReceiveAd(SimaoPlatformConfig platformConfig, SimaoAggregate.ErrorType errorType);

    void onAdRequest(SimaoPlatformConfig platformConfig);
}

/*
 * Stand-in for the ad aggregator SDK (an ad service, not rebuilt): one ad zone, by name and type.
 */
package com.bfwhxg.spfan;

public class SimaoPlatformConfig {
    public final String zoneName;
    public final SimaoAggregate.ZoneType zoneType;

    SimaoPlatformConfig(String zoneName, SimaoAggregate.ZoneType zoneType) {
        this.zoneName = zoneName;
        this.zoneType = zoneType;
    }
}

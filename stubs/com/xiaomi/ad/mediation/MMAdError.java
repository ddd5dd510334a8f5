/*
 * Stand-in for the ad mediation SDK's error (an ad service, not rebuilt): the mediation's own code,
 * and the ad network's code and message where it gave them.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final String dspErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, null, null);
    }

    public MMAdError(int errorCode, String dspErrorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.dspErrorCode = dspErrorCode;
        this.errorMessage = errorMessage;
    }
}

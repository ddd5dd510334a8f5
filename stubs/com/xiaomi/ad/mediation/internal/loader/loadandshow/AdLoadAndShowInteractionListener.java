/*
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt): what the user does with a shown
 * ad.
 */
package com.xiaomi.ad.mediation.internal.loader.loadandshow;

public interface AdLoadAndShowInteractionListener {
    void onAdClicked();

    void onAdShow();

    void onAdDismissed();
}

/*
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt): how a load-and-show ends.
 */
package com.xiaomi.ad.mediation.internal.loader.loadandshow;

import com.xiaomi.ad.mediation.MMAdError;

public interface AdLoadAndShowListener {
    void onLoadSuccess();

    void onLoadError(MMAdError error);
}

/*
 * Runs the banner adapter against a real layout and prints what it reports: load results, error
 * codes, show and close events, and how many views the layout holds after each step. A second
 * adapter is then loaded with an empty position id, which MiMoAdBannerAdapterTest shows ends in
 * the error callback with code -300 and dsp code "-100".
 */
package com.xiaomi.ad.mediation.mimo;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Loads and shows a MiMo banner into a layout, then loads once with an empty position id. Not in
 * the default test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

    @Test
    public void loadAndShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        // Both listeners only print, so the output shows the order in which the adapter calls
        // them.
        AdLoadAndShowListener load = new AdLoadAndShowListener() {
            public void onLoadSuccess() { System.out.println("banner loaded"); }
            public void onLoadError(MMAdError e) { System.out.println("banner error " + e.errorCode + " (dsp " + e.dspErrorCode + "): " + e.errorMessage); }
        };
        AdLoadAndShowInteractionListener interaction = new AdLoadAndShowInteractionListener() {
            public void onAdClicked() { System.out.println("banner clicked"); }
            // Printing the layout's child count when the banner is shown or closed shows whether
            // the adapter added the banner view to the layout or removed it.
            public void onAdShow() { System.out.println("banner shown, views in layout: " + layout.getChildCount()); }
            public void onAdDismissed() { System.out.println("banner closed, views in layout: " + layout.getChildCount()); }
        };

        MiMoAdBannerAdapter adapter = new MiMoAdBannerAdapter(activity, "banner");
        adapter.loadAndShow(new AdInternalConfig("pos-1", activity, layout), load, interaction);
        // `destroy` removes the banner from the layout, so the count printed next should be 0.
        adapter.destroy();
        System.out.println("destroyed, views in layout: " + layout.getChildCount());

        // A fresh adapter with an empty position id, which gets the load error callback instead of
        // a banner.
        new MiMoAdBannerAdapter(activity, "banner").loadAndShow(new AdInternalConfig("", activity, layout), load, interaction);
    }
}

/*
 * Tests the banner adapter's load, show, click, close and destroy steps against a fresh activity
 * and an empty FrameLayout container. Both listeners append to one list, so each assertion checks
 * the order of the callbacks as well as which ones ran. The container's child count shows whether
 * a banner view was added or removed.
 */
package com.xiaomi.ad.mediation.mimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiMoAdBannerAdapterTest {
    /**
     * Shared by both listeners, so load and interaction events stay in the order they happened.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Holds only the most recent error passed to `onLoadError`.
     */
    private MMAdError error;
    private Activity activity;
    private FrameLayout container;

    private final AdLoadAndShowListener loadListener = new AdLoadAndShowListener() {
        public void onLoadSuccess() { events.add("loaded"); }
        public void onLoadError(MMAdError e) { error = e; events.add("error"); }
    };
    private final AdLoadAndShowInteractionListener interactionListener = new AdLoadAndShowInteractionListener() {
        public void onAdClicked() { events.add("clicked"); }
        public void onAdShow() { events.add("shown"); }
        public void onAdDismissed() { events.add("dismissed"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void loadShowsBannerInContainerAndCloseAndDestroyGoThroughAdapter() {
        MiMoAdBannerAdapter adapter = new MiMoAdBannerAdapter(activity, "unit");
        adapter.loadAndShow(new AdInternalConfig("pos-1", activity, container), loadListener, interactionListener);
        // Load and show finish before `loadAndShow` returns: both events are already there and the
        // banner is in the container.
        assertEquals("[loaded, shown]", events.toString());
        assertEquals(1, container.getChildCount());

        LinearLayout banner = (LinearLayout) container.getChildAt(0);
        // The banner's first child acts as the click target and its second as the close button;
        // closing takes the banner out of the container.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals("[loaded, shown, clicked, dismissed]", events.toString());
        assertEquals(0, container.getChildCount());

        // After a close, the same adapter can load again, and `destroy` then removes the new
        // banner.
        adapter.loadAndShow(new AdInternalConfig("pos-1", activity, container), loadListener, interactionListener);
        assertEquals(1, container.getChildCount());
        adapter.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void emptyPositionIdReachesErrorPathAndMissingContainerOnlyLogs() {
        MiMoAdBannerAdapter adapter = new MiMoAdBannerAdapter(activity, "unit");
        // An empty position id makes the adapter report an error with code -300 and dsp code
        // "-100", with no shown event and nothing added to the container.
        adapter.loadAndShow(new AdInternalConfig("", activity, container), loadListener, interactionListener);
        assertEquals("[error]", events.toString());
        assertEquals(-300, error.errorCode);
        assertEquals("-100", error.dspErrorCode);
        assertEquals(0, container.getChildCount());

        // A null container adds no event and leaves `mContainerView` null; `destroy` must still
        // return normally with no container.
        adapter.loadAndShow(new AdInternalConfig("pos-1", activity, (ViewGroup) null), loadListener, interactionListener);
        assertEquals("[error]", events.toString());
        assertNull(adapter.mContainerView);
        adapter.destroy();
    }
}

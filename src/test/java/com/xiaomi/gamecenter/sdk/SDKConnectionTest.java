/*
 * Tests SDKConnection's binding to the game service: a successful connect followed by an automatic
 * rebind, a connect on the main thread that gives up and shows a failure toast, and a service that
 * cannot be bound. SDKConnection is a single shared instance, so `setUp` clears its binder and
 * calls `init` again before each test. A connect that waits for the main looper has to run on
 * another thread while this thread keeps idling the looper, or the binding could never be
 * delivered.
 */
package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.service.GameCenterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SDKConnectionTest {
    private final List<String> events = new ArrayList<>();
    /**
     * `onTimeoutCanceled` records nothing, so `events` lists only connections, timeouts and
     * failures.
     */
    private final SDKConnection.Callback callback = new SDKConnection.Callback() {
        public void connected(IGameCenterSDK sdk) { events.add("connected"); }
        public void onTimeout() { events.add("timeout"); }
        public void onTimeoutCanceled() { }
        public void onConnectFailed() { events.add("failed"); }
    };
    private Application app;
    private MiAppInfo appInfo;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        appInfo = new MiAppInfo();
        appInfo.setAppId("2882303761517");
        // Clears the binder left by an earlier test so that each test starts unbound, then
        // initialises with the app, the app info, 7 and the recording callback.
        SDKConnection.getInstance().sdk = null;
        SDKConnection.getInstance().init(app, appInfo, 7, callback);
    }

    /** Runs a call that waits for the main looper on another thread, idling the looper meanwhile. */
    private static <T> T whileIdling(Callable<T> call) throws Exception {
        // Each call gets its own worker thread; the loop idles the main looper every 5 ms so that
        // binding callbacks posted to it can run while the worker waits.
        Future<T> result = Executors.newSingleThreadExecutor().submit(call);
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    private void serviceInstalled() {
        // Makes a bind to an intent with action and package SERVICE_PACKAGE reach
        // GameCenterService's binder; without this, Robolectric has no service to bind.
        Intent intent = new Intent(SdkConstants.SERVICE_PACKAGE).setPackage(SdkConstants.SERVICE_PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, GameCenterService.class),
                Robolectric.setupService(GameCenterService.class).onBind(intent));
    }

    @Test
    public void connectBindsServiceAndCallsReachIt() throws Exception {
        serviceInstalled();
        IGameCenterSDK sdk = whileIdling(() -> SDKConnection.getSdk(false));
        assertNotNull(sdk);
        assertEquals(0, SDKConnection.getSdkStatus());
        // The service answers 0 for "7" and -1 for "8"; `setUp` passed 7 to `init`.
        assertEquals(0, sdk.ConnServiceNew(appInfo, "7"));
        assertEquals(-1, sdk.ConnServiceNew(appInfo, "8"));
        assertEquals("[connected]", events.toString());

        // Idle for the reconnect delay: ReconnectTask drops the binding and binds again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Waits on the worker until a second connected event arrives, while the main looper keeps
        // being idled.
        whileIdling(() -> {
            while (events.size() < 2) {
                Thread.sleep(5);
            }
            return null;
        });
        assertEquals("[connected, connected]", events.toString());
        // The rebound binder, read from the shared instance, answers like the first one.
        assertEquals(0, SDKConnection.getInstance().sdk.ConnServiceNew(appInfo, "7"));
    }

    @Test
    public void connectOnMainThreadGivesUpAfterTimeoutAndLaterConnectGetsService() {
        serviceInstalled();
        // The main looper cannot deliver the connection while connect waits on it; the watchdog
        // ends a wait that has no limit.
        Thread main = Thread.currentThread();
        // If the wait had no limit, the watchdog would interrupt this thread after 20 s; finishing
        // in under 15 s shows that connect's own timeout ended the wait.
        ScheduledExecutorService watchdog = Executors.newSingleThreadScheduledExecutor();
        watchdog.schedule(main::interrupt, 20, TimeUnit.SECONDS);
        long start = System.nanoTime();
        assertNull(SDKConnection.getSdk(false));
        watchdog.shutdownNow();
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(15));
        // Idling runs the failure toast posted during the timed-out connect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("《游戏服务》连接失败，请重试", ShadowToast.getTextOfLatestToast());
        // `getSdk(true)` returns a binder once the looper has been idled.
        assertNotNull(SDKConnection.getSdk(true));
    }

    @Test
    public void unbindableServiceReportsConnectFailed() {
        // Marks the service action as unbindable, so the bind fails and `connect` returns null at
        // once.
        shadowOf(app).declareActionUnbindable(SdkConstants.SERVICE_PACKAGE);
        assertNull(SDKConnection.getInstance().connect(false));
        // With no binding, `checkSdkAvailable(true)` reports -2.
        assertEquals(-2, SDKConnection.checkSdkAvailable(true));
        // The failure callback is posted to the main looper, so it is recorded only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed]", events.toString());
    }
}

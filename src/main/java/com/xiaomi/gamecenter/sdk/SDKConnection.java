/*
 * Keeps one process-wide binding to the service addressed by SdkConstants.SERVICE_PACKAGE and
 * hands out its IGameCenterSDK interface. init must run first to store the application context,
 * app info, session id and callback. connect then binds, blocks on a latch and returns sdk, or
 * null when it is still unset. A main-looper Handler, created on the first connect, carries
 * timeout, error, toast and reconnect messages to handleMessage, which relays them to the Callback
 * or shows a toast. connect and disconnect read and change sdk under the SDKConnection.class lock.
 * Most methods first call PatchProxy.proxy, and when the answer's isSupported is true they return
 * its result instead of running their own body.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.entry.ErrorInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SDKConnection implements Handler.Callback {
    /**
     * Passed to every PatchProxy.proxy call; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = ">>>";
    /**
     * Message codes for handler, which handleMessage switches on.
     */
    private static final int msgTimeout = 1;
    private static final int msgTimeoutCanceled = 2;
    private static final int msgNetworkError = 3;
    private static final int msgConnectFailed = 4;
    private static final int msgPermissionError = 5;
    private static final int msgConnectResultNull = 6;
    private static final int msgReconnect = 7;
    private static final int msgErrorInfo = 8;
    /**
     * Delay of 8000 ms: unless cancelConnectTimeout removes msgTimeout within this window after a
     * bind attempt, handleMessage calls Callback.onTimeout.
     */
    private static final long connectTimeoutMillis = 8000;
    /**
     * Each successful connect removes any pending msgReconnect and posts a new one this far ahead.
     * Calls arriving every second therefore keep pushing it back, and it fires only 3000 ms after
     * the last call.
     */
    private static final long reconnectDelayMillis = 3000;
    private static final SDKConnection instance = new SDKConnection();
    MiAppInfo appInfo;
    Context appContext;
    String sessionId;
    /**
     * volatile so that a write from another thread is visible to connect after its latch wait;
     * null means there is no live binding.
     */
    volatile IGameCenterSDK sdk;
    /**
     * A new one-count latch is made for each successful bindService, and connect waits on it while
     * holding the class lock.
     */
    CountDownLatch connectLatch;
    private ServiceConnection serviceConnection;
    private Handler handler;
    private Callback callback;

    /**
     * Any call from the service disconnects and reports onTimeoutCanceled, ignoring the string
     * argument; this work runs through AppExecutors.getInstance().background() rather than inline.
     * disconnect unregisters this object under the session id.
     */
    final IServiceCallback serviceCallback = new IServiceCallback() {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void serviceCallback(final String s) throws RemoteException {
            AppExecutors.getInstance().background().execute(new Runnable() {
                public void run() {
                    SDKConnection.this.disconnect();
                    if (SDKConnection.this.callback != null) {
                        SDKConnection.this.callback.onTimeoutCanceled();
                    }
                }
            });
        }
    };

    /**
     * Package-private; getInstance returns the one shared instance, and its ServiceConnection is
     * built here around this object.
     */
    SDKConnection() {
        this.serviceConnection = new SdkServiceConnection(this);
    }

    /**
     * Returns 0 when connect yields an interface and -2 when it yields null, so the check itself
     * binds and may block.
     */
    public static int checkSdkAvailable(boolean silent) {
        Object[] args = new Object[]{new Byte((byte) (silent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 271, new Class[]{Boolean.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            return getSdk(silent) == null ? -2 : 0;
        }
    }

    /**
     * From API 28 on, the long version code is read; below that, the int versionCode is widened,
     * so a versionCode of 105 on API 27 gives 105L. Any exception, such as a package that is not
     * installed, yields 0.
     */
    static long getPackageVersionCode(Context context, String packageName) {
        Object[] args = new Object[]{context, packageName};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 270, new Class[]{Context.class, String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        } else {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }
    }

    public static SDKConnection getInstance() {
        return instance;
    }

    /**
     * Same result as checkSdkAvailable(false): 0 when connected, -2 when connect yields null.
     */
    public static int getSdkStatus() {
        Object[] args = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 272, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            return getSdk(false) == null ? -2 : 0;
        }
    }

    /**
     * Both static getters go through connect on the singleton: they return the cached interface
     * when bound, and otherwise bind and wait.
     */
    public static IGameCenterSDK getSdk(boolean silent) {
        Object[] args = new Object[]{new Byte((byte) (silent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 274, new Class[]{Boolean.TYPE}, IGameCenterSDK.class);
        return proxy.isSupported ? (IGameCenterSDK) proxy.result : getInstance().connect(silent);
    }

    public static IGameCenterSDK getSdkOrConnect() {
        Object[] args = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 273, new Class[0], IGameCenterSDK.class);
        return proxy.isSupported ? (IGameCenterSDK) proxy.result : getInstance().connect(false);
    }

    /**
     * Acts only while sdk is set. Removing every handler message first drops pending timeout and
     * reconnect messages. Unbind failures of any kind are ignored. The callback is then
     * unregistered for this session and the service is stopped. sdk is cleared last, so the next
     * connect binds again.
     */
    final void disconnect() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 277, new Class[0], Void.TYPE).isSupported) {
            synchronized (SDKConnection.class) {
                if (this.sdk != null) {
                    this.handler.removeCallbacksAndMessages((Object) null);

                    try {
                        this.appContext.unbindService(this.serviceConnection);
                    } catch (Throwable ignored) {
                    }

                    try {
                        this.sdk.unregistCallBack(this.serviceCallback, this.sessionId);
                    } catch (RemoteException ignored) {
                    }

                    Intent intent = new Intent(SdkConstants.SERVICE_PACKAGE);
                    intent.setPackage(SdkConstants.SERVICE_PACKAGE);
                    boolean stopped = this.appContext.stopService(intent);
                    this.sdk = null;
                    Log.i(">>>>", "disconnect:" + stopped);
                }
            }
        }
    }

    /**
     * Unlike disconnect, this checks nothing, catches nothing from unbindService and leaves sdk
     * unchanged.
     */
    final void unbindService() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 278, new Class[0], Void.TYPE).isSupported) {
            this.appContext.unbindService(this.serviceConnection);
        }
    }

    /**
     * Must run before connect, which throws IllegalArgumentException while appContext is null.
     * getApplicationContext() keeps the singleton from holding the passed Context, and the int
     * session is stored as its decimal string.
     */
    public void init(Context context, MiAppInfo miAppInfo, int session, SDKConnection.Callback connectionCallback) {
        if (!PatchProxy.proxy(new Object[]{context, miAppInfo, session, connectionCallback}, this, changeQuickRedirect, false, 269, new Class[]{Context.class, MiAppInfo.class, Integer.TYPE, SDKConnection.Callback.class}, Void.TYPE).isSupported) {
            this.appContext = context.getApplicationContext();
            this.appInfo = miAppInfo;
            this.sessionId = String.valueOf(session);
            this.callback = connectionCallback;
        }
    }

    /**
     * Like the other post methods, this does nothing until the first connect has created handler,
     * so earlier errors are dropped; the toast itself is shown later by handleMessage on the main
     * looper.
     */
    public void postErrorInfo(ErrorInfo errorInfo) {
        if (!PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 283, new Class[]{ErrorInfo.class}, Void.TYPE).isSupported) {
            if (this.handler != null) {
                Message msg = new Message();
                msg.what = msgErrorInfo;
                msg.obj = errorInfo;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * There are three outcomes under the class lock. An existing sdk is returned at once after
     * msgReconnect is rescheduled, even when silent. A failed bindService cancels the timeout,
     * posts msgPermissionError unless silent, and returns null. Otherwise the caller blocks on
     * connectLatch for at most connectTimeoutMillis and returns whatever sdk holds afterwards.
     */
    public IGameCenterSDK connect(boolean silent) {
        Object[] args = new Object[]{new Byte((byte) (silent ? 1 : 0))};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 275, new Class[]{Boolean.TYPE}, IGameCenterSDK.class);
        if (proxy.isSupported) {
            return (IGameCenterSDK) proxy.result;
        } else {
            synchronized (SDKConnection.class) {
                // Created lazily on the first connect with this object as its callback, so every
                // message is handled on the main thread.
                if (this.handler == null) {
                    this.handler = new Handler(Looper.getMainLooper(), this);
                }

                if (this.sdk != null) {
                    Log.i(">>>", "getSdk");
                    this.handler.removeMessages(msgReconnect);
                    this.handler.sendEmptyMessageDelayed(msgReconnect, reconnectDelayMillis);
                    return this.sdk;
                } else if (this.appContext == null) {
                    throw new IllegalArgumentException("must call SDKConnection.getInstance().setAppContext(Context context);");
                } else {
                    Intent intent = new Intent(SdkConstants.SERVICE_PACKAGE);
                    intent.setPackage(SdkConstants.SERVICE_PACKAGE);
                    // Armed before bindService so that the 8000 ms window covers both the bind and
                    // the wait.
                    this.scheduleConnectTimeout();
                    if (!this.appContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
                        this.cancelConnectTimeout();
                        if (this.handler != null && !silent) {
                            Logger.e(">>>", "service error permission");
                            this.handler.sendMessage(this.handler.obtainMessage(msgPermissionError));
                        }

                        return null;
                    } else {
                        // The latch exists only once bindService has returned true, so waiting
                        // happens only while a binding is underway.
                        this.connectLatch = new CountDownLatch(1);

                        try {
                            if (this.sdk == null) {
                                Log.i(">>>", "getSdk: start to wait");
                                // Blocks until the latch reaches zero, the connect timeout passes or
                                // the thread is interrupted. The class lock stays held meanwhile, so
                                // disconnect and other connect calls wait too. On the main thread the
                                // connection cannot arrive, so the wait ends at the timeout.
                                this.connectLatch.await(connectTimeoutMillis, TimeUnit.MILLISECONDS);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        Log.i(">>>", "getSdk: wait end");
                        // connected is called for silent and non-silent callers alike, on the
                        // thread that called connect.
                        if (this.sdk != null) {
                            this.cancelConnectTimeout();
                            if (this.callback != null) {
                                this.callback.connected(this.sdk);
                            }
                        }

                        // Only non-silent callers schedule the reconnect or get the failure toast.
                        if (this.sdk != null && !silent) {
                            Log.i(logTag, "sdk.ConnService");
                            this.handler.removeMessages(msgReconnect);
                            this.handler.sendEmptyMessageDelayed(msgReconnect, reconnectDelayMillis);
                        } else if (this.handler != null && !silent) {
                            Logger.e(">>>", "error connect result null");
                            this.handler.sendEmptyMessage(msgConnectResultNull);
                        }

                        return this.sdk;
                    }
                }
            }
        }
    }

    /**
     * Probes silently first. Only when that yields an interface does the non-silent getSdk take
     * the cached path and hand app info and session to ConnServiceNew. disconnect then tears the
     * binding down and clears the reconnect that call just scheduled. A RemoteException is
     * ignored.
     */
    public void startConnService() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 276, new Class[0], Void.TYPE).isSupported) {
            try {
                if (getSdk(true) != null) {
                    getSdk(false).ConnServiceNew(this.appInfo, this.sessionId);
                    this.disconnect();
                }
            } catch (RemoteException ignored) {
            }

        }
    }

    public void scheduleConnectTimeout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 279, new Class[0], Void.TYPE).isSupported) {
            if (this.handler != null) {
                this.handler.sendMessageDelayed(this.handler.obtainMessage(msgTimeout), connectTimeoutMillis);
            }

        }
    }

    /**
     * Besides removing the pending timeout, this posts msgTimeoutCanceled at the front of the
     * queue, so onTimeoutCanceled runs ahead of other queued messages.
     */
    public void cancelConnectTimeout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 280, new Class[0], Void.TYPE).isSupported) {
            if (this.handler != null) {
                this.handler.removeMessages(msgTimeout);
                this.handler.sendMessageAtFrontOfQueue(this.handler.obtainMessage(msgTimeoutCanceled));
            }

        }
    }

    public void postNetworkError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 281, new Class[0], Void.TYPE).isSupported) {
            if (this.handler != null) {
                this.handler.sendEmptyMessage(msgNetworkError);
            }

        }
    }

    public void postConnectFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 282, new Class[0], Void.TYPE).isSupported) {
            if (this.handler != null) {
                this.handler.sendEmptyMessage(msgConnectFailed);
            }

        }
    }

    /**
     * Runs on the main looper. msgConnectFailed and msgPermissionError share onConnectFailed.
     * msgNetworkError, msgConnectResultNull and msgErrorInfo only show toasts through appContext,
     * and msgReconnect hands a ReconnectTask to AppExecutors.getInstance().background(). Returning
     * false lets Handler fall through to its default handleMessage, which does nothing more here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Object[] args = new Object[]{msg};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 284, new Class[]{Message.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else {
            Callback callback;
            switch (msg.what) {
                case msgTimeout:
                    if (this.callback != null) {
                        this.callback.onTimeout();
                    }
                    break;
                case msgTimeoutCanceled:
                    if (this.callback != null) {
                        this.callback.onTimeoutCanceled();
                    }
                    break;
                case msgNetworkError:
                    Toast.makeText(this.appContext, "网络错误，请检查网络设置", Toast.LENGTH_LONG).show();
                    break;
                case msgConnectFailed:
                case msgPermissionError:
                    callback = this.callback;
                    if (callback != null) {
                        callback.onConnectFailed();
                    }
                    break;
                case msgConnectResultNull:
                    Toast.makeText(this.appContext, "《游戏服务》连接失败，请重试", Toast.LENGTH_LONG).show();
                    break;
                case msgReconnect:
                    AppExecutors.getInstance().background().execute(new ReconnectTask(this));
                    break;
                case msgErrorInfo:
                    // A null obj, or one that is not an ErrorInfo, throws inside the try, and the
                    // message is dropped without a toast.
                    try {
                        ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                        Toast.makeText(this.appContext, "《游戏服务》连接失败，错误代码：" + errorInfo.getErrorCode() + "," + errorInfo.getMsg(), Toast.LENGTH_LONG).show();
                    } catch (Exception ignored) {}
                    break;
            }

            return false;
        }
    }

    /**
     * Set through init. Methods reached from handleMessage run on the main looper. connected runs
     * on the connect caller's thread, and onTimeoutCanceled from serviceCallback runs through
     * AppExecutors.getInstance().background().
     */
    public interface Callback {
        void connected(IGameCenterSDK sdk);

        void onTimeout();

        void onTimeoutCanceled();

        void onConnectFailed();
    }
}

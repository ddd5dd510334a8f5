/*
 * The ServiceConnection of SDKConnection. A connected service is stored as its sdk, with the
 * connection's callback registered for the session; a null binder leaves sdk null. Either way the
 * connect that waits on the latch is released. A lost service clears sdk, so the next connect binds
 * again.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.log.Logger;

public class SdkServiceConnection implements ServiceConnection {
    private final SDKConnection connection;

    SdkServiceConnection(SDKConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IGameCenterSDK sdk = IGameCenterSDK.Stub.asInterface(binder);
        if (sdk != null) {
            try {
                sdk.registCallBack(connection.serviceCallback, connection.sessionId);
            } catch (RemoteException e) {
                Logger.e(">>>", "registCallBack failed");
            }
        }
        connection.sdk = sdk;
        if (connection.connectLatch != null) {
            connection.connectLatch.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connection.sdk = null;
    }
}

/*
 * The interface of the game service that SDKConnection binds. Stub is the service side; asInterface
 * turns the binder the service hands out back into this interface, and gives null for a null or
 * foreign binder.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public interface IGameCenterSDK extends IInterface {
    String DESCRIPTOR = "com.xiaomi.gamecenter.sdk.IGameCenterSDK";

    int ConnServiceNew(MiAppInfo miAppInfo, String sessionId) throws RemoteException;

    void registCallBack(IServiceCallback callback, String sessionId) throws RemoteException;

    void unregistCallBack(IServiceCallback callback, String sessionId) throws RemoteException;

    abstract class Stub extends Binder implements IGameCenterSDK {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGameCenterSDK asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGameCenterSDK ? (IGameCenterSDK) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

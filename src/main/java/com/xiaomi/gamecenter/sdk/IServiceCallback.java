/*
 * What the game service calls back on, once it is done with a session registered through
 * IGameCenterSDK.registCallBack.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {
    void serviceCallback(String s) throws RemoteException;
}

/*
 * Stand-in for the game-center app's service (a host program, not rebuilt) that SDKConnection
 * binds. It keeps the callback registered for each session; ConnServiceNew answers 0 for a session
 * with a registered callback and an app id, and -1 otherwise.
 */
package com.xiaomi.gamecenter.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.IGameCenterSDK;
import com.xiaomi.gamecenter.sdk.IServiceCallback;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.HashMap;
import java.util.Map;

public class GameCenterService extends Service {
    private final Map<String, IServiceCallback> callbacks = new HashMap<>();

    private final IGameCenterSDK.Stub binder = new IGameCenterSDK.Stub() {
        @Override
        public int ConnServiceNew(MiAppInfo miAppInfo, String sessionId) {
            return callbacks.containsKey(sessionId) && miAppInfo != null && !TextUtils.isEmpty(miAppInfo.getAppId()) ? 0 : -1;
        }

        @Override
        public void registCallBack(IServiceCallback callback, String sessionId) {
            callbacks.put(sessionId, callback);
        }

        @Override
        public void unregistCallBack(IServiceCallback callback, String sessionId) {
            callbacks.remove(sessionId);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

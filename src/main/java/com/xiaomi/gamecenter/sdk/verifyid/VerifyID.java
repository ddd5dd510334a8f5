/*
 * Drives the real-name verification flow. An instance built from account fields sends a
 * MessageRequestNewVerifyId request through VerifyIDTask on the network executor. The parsed reply
 * either completes through the listener or opens MiVerifyActivity with a verification page URL.
 * The static showVerify path fills in missing ids from the ServiceToken or the current account,
 * builds the URL when none is given, and launches the activity. Listeners passed to showVerify
 * accumulate in one shared static list, which clearListeners empties.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.Global;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.GameInfo;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.log.DebugUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.milink.MilinkAccount;
import com.xiaomi.gamecenter.sdk.protocol.MessageRequestNewVerifyId;
import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.ui.MiVerifyActivity;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyID {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * DebugUtils.isDebugMode picks between these two bases, and query parameters are appended
     * directly after the trailing '?'.
     */
    protected static final String STAGING_URL = "http://fe-staging.verify.example/sdk-fe/realname/index.html?";
    protected static final String PRODUCTION_URL = "https://static.verify.example/pages/realname/index.html?";

    private Activity activity;
    private String appId;
    private String actionType;
    private String sessionId;
    private String uid;
    private String openId;
    private String bgUrl;
    /**
     * Written from the server reply in handleResult and sent as the configId parameter by
     * buildVerifyUrl, so it is 0 until a reply has been parsed.
     */
    private int configId;

    /**
     * Set by startVerify and used by VerifyIDTask to close the progress and report the outcome.
     */
    private OnRealNameVerifyProcessListener listener;

    /**
     * Shared by every instance and both static entry points; showVerify appends each listener it
     * receives, null included, and only clearListeners removes entries.
     */
    private static List<OnRealNameVerifyProcessListener> listeners = new ArrayList<OnRealNameVerifyProcessListener>();

    public VerifyID(Activity activity, String appId, String actionType, String uid, String sessionId, String openId) {
        this.activity = activity;
        this.appId = appId;
        this.actionType = actionType;
        this.uid = uid;
        this.sessionId = sessionId;
        this.openId = openId;
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the shared state.
     */
    public static List<OnRealNameVerifyProcessListener> getListeners() {
        return listeners;
    }

    /**
     * 未登录账号时直接回调失败
     */
    public static void showVerifyForAccount(Context context, String actionType, int code, OnRealNameVerifyProcessListener listener) {
        if (PatchProxy.proxy(new Object[]{context, actionType, new Integer(code), listener}, null, changeQuickRedirect, true, 1954, new Class[]{Context.class, String.class, Integer.TYPE, OnRealNameVerifyProcessListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a logged-in account the listener gets onFailure and no page opens. Otherwise
        // showVerify runs with null url, uid, sessionId and openId, so it builds the URL itself
        // and takes the ids from the token or the account.
        if (MiCommplatform.getInstance().getMiAppInfo().getAccount() == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        showVerify(context, null, actionType, code, null, null, null, listener);
    }

    /**
     * @param context
     * @param url         验证链接，为空时按参数拼接
     * @param actionType
     * @param code        验证弹窗的编码
     * @param uid
     * @param sessionId
     * @param openId
     * @param listener
     */
    public static void showVerify(Context context, String url, String actionType, int code, String uid, String sessionId, String openId, OnRealNameVerifyProcessListener listener) {
        if (PatchProxy.proxy(new Object[]{context, url, actionType, new Integer(code), uid, sessionId, openId, listener}, null, changeQuickRedirect, true, 1955, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, OnRealNameVerifyProcessListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // The listener is stored before any check, so it stays in the shared list even when this
        // call later reports failure.
        listeners.add(listener);

        String successOpenId = null;
        // Caller ids are used only when both uid and openId are non-empty, and then uid becomes
        // the fuid. Otherwise a cached ServiceToken is preferred, and without one the current
        // account plus the fuid from ReporterUtils are used.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(openId)) {
            ServiceToken serviceToken = ServiceToken.get(MiCommplatform.getInstance().getMiAppInfo().getAppId());
            if (serviceToken != null) {
                successOpenId = serviceToken.getFuid();
                // The token's fuid goes to successOpenId, while its uid, turned into a string,
                // becomes openId.
                openId = String.valueOf(serviceToken.getUid());
                sessionId = serviceToken.getSession();
            } else {
                MiAccountInfo account = MiCommplatform.getInstance().getMiAppInfo().getAccount();
                successOpenId = ReporterUtils.getFuid();
                openId = account.getUid();
                sessionId = account.getSessionId();

                // An empty fuid ends the flow here with a short toast and onFailure, and no
                // activity starts.
                if (TextUtils.isEmpty(successOpenId)) {
                    Toast.makeText(context, "游戏服务版本过低", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
            }
        } else {
            successOpenId = uid;
        }
        // A given url is used unchanged. Otherwise configId is fixed at 0 and status carries code;
        // for example, code 407 yields status=407&.
        if (TextUtils.isEmpty(url)) {
            StringBuffer sb = new StringBuffer();
            sb.append(DebugUtils.isDebugMode() ? STAGING_URL : PRODUCTION_URL);
            sb.append("fuid=" + successOpenId + "&");
            sb.append("cid=" + Global.getChannelId(context) + "&");
            sb.append("sid=" + sessionId + "&");
            sb.append("configId=" + 0 + "&");
            sb.append("appid=" + MiCommplatform.getInstance().getMiAppInfo().getAppId() + "&");
            sb.append("ua=" + Global.UA + "&");
            sb.append("status=" + code + "&");
            sb.append("ver=SDK_MI_SP_3.3.0.7&");
            sb.append("actionType=" + actionType + "&");
            sb.append("pid=7010");
            url = sb.toString();
        }
        // The resolved url and ids are packed here rather than the raw arguments, so the launched
        // activity sees the values chosen above.
        Bundle data = new Bundle();
        data.putString("_url", url);
        data.putInt("_code", code);
        data.putBoolean("_visitorMode", false);
        data.putString("_actionType", actionType);
        data.putString("_uId", successOpenId);
        data.putString("_session", sessionId);
        data.putString("_openId", openId);

        // The MiAntiSDK context is preferred for the launch, with the caller's context used when
        // it is null.
        Context antiContext = MiAntiSDK.getAntiContext();
        if (antiContext == null) {
            antiContext = context;
        }
        Logger.e("MiAntiSDK", "showVerify: " + antiContext);
        Intent intent = new Intent(antiContext, MiVerifyActivity.class);
        intent.putExtra("_bundle_info", data);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        // REORDER_TO_FRONT brings an existing MiVerifyActivity in the task forward instead of
        // stacking another one.
        if (!(antiContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        antiContext.startActivity(intent);
    }

    public static void clearListeners() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 1953, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Empties the shared list for every user of VerifyID at once.
        listeners.clear();
    }

    public String buildVerifyUrl(int configId) {
        // Builds the page URL from this instance's fields. Unlike showVerify, it uses the argument
        // as status and the server-supplied this.configId as configId. It adds a token when a
        // MilinkAccount exists for appId, and bgUrl when one is set.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(configId)}, this, changeQuickRedirect, false, 1952, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(DebugUtils.isDebugMode() ? STAGING_URL : PRODUCTION_URL);

            MilinkAccount milinkAccount = MilinkAccount.get(appId);
            sb.append("fuid=" + uid + "&");
            sb.append("cid=" + Global.getChannelId(activity) + "&");
            sb.append("sid=" + sessionId + "&");

            if (milinkAccount != null) {
                sb.append("token=" + milinkAccount.getToken() + "&");
            }

            sb.append("appid=" + appId + "&");
            sb.append("status=" + configId + "&");
            sb.append("ua=" + Global.UA + "&");
            sb.append("ver=SDK_MI_SP_3.3.0.7&");
            sb.append("actionType=" + actionType + "&");
            sb.append("configId=" + this.configId + "&");
            // bgUrl is URL-encoded as UTF-8; if encoding throws, the catch only prints the trace
            // and the URL is finished without bgUrl.
            if (!TextUtils.isEmpty(bgUrl)) {
                try {
                    sb.append("bgUrl=" + URLEncoder.encode(bgUrl, "UTF-8") + "&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            sb.append("pid=7010");
            // Only the base URL is logged, not the assembled query.
            Logger.e("VerifyNameUrl:" + (DebugUtils.isDebugMode() ? STAGING_URL : PRODUCTION_URL));
            return sb.toString();
        }
    }

    public void startVerify(OnRealNameVerifyProcessListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1951, new Class[]{OnRealNameVerifyProcessListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        // The request runs on the network executor. The outcome is handled on the main thread
        // through onPostExecute, which reads the listener stored just above.
        new VerifyIDTask(uid, sessionId, actionType).executeOnExecutor(HyUtils.getNetworkExecutor(), new Integer[0]);
    }


    /**
     * Inner class, so it reads the outer activity, appId and openId and writes bgUrl and configId
     * back into the enclosing VerifyID. Its own uid, sessionId and actionType fields shadow the
     * outer ones.
     */
    public class VerifyIDTask extends AsyncTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String uid;
        private String sessionId;
        private String actionType;

        public VerifyIDTask(String uid, String sessionId, String actionType) {
            this.uid = uid;
            this.sessionId = sessionId;
            this.actionType = actionType;
        }

        public String requestVerify(Integer... params) {
            String response;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1956, new Class[]{Integer[].class}, String.class);
            if (proxyResult.isSupported) {
                response = (String) proxyResult.result;
                return response;
            } else {
                // Any exception leaves the response empty, which handleResult then treats as
                // configId -1.
                response = "";
                try {
                    MessageRequestNewVerifyId request = new MessageRequestNewVerifyId(activity, actionType, appId, uid, sessionId, openId);
                    response = request.sendRequest();
                    Logger.d("verify result=====", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }
        }

        public void handleResult(String result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1957, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPostExecute(result);
            // This local configId holds the server errcode, not VerifyID.this.configId: it is -1
            // for an empty reply and -2 when JSON parsing throws.
            int configId;
            MessageVerifyId id = null;
            boolean userVerified = false;
            String verifyInfo = "";
            try {
                if (TextUtils.isEmpty(result)) {
                    configId = -1;
                } else {
                    JSONObject jsonObj = new JSONObject(result);
                    id = new MessageVerifyId(jsonObj);
                    configId = id.errcode;
                    userVerified = id.verified;
                    bgUrl = id.bgUrl;
                    VerifyID.this.configId = id.configId;
                    verifyInfo = id.verifyInfo;
                    Logger.d("verify errcode=====", String.valueOf(configId));
                }
            } catch (JSONException e) {
                configId = -2;
                e.printStackTrace();
            }

            if (id == null && configId >= 0) {
                configId = -3;
            }
            listener.closeProgress();

            //登录验证时同步防沉迷信息。
            boolean isLoginVerify = "login".equals(actionType);
            if (isLoginVerify) {
                // For login checks, game info is pushed to MiAntiSDK on every reply, and its third
                // argument is true only when errcode is 404.
                MiAntiSDK.setGameInfo(new GameInfo(appId, activity.getPackageName(), configId == 404, false));
            }

            // String.valueOf turns a null uid or openId into the text "null" in UserInfo.
            UserInfo userInfo = new UserInfo(String.valueOf(uid), String.valueOf(openId), sessionId);
            userInfo.setVerifyInfo(verifyInfo);

            // Branches are checked in order. A verified user succeeds, and on login a verified
            // UserInfo is stored. Errcode 407 succeeds and stores an unverified one. Codes -1, -2
            // and 406 succeed without touching MiAntiSDK. Any other code opens the page; for
            // example, an empty reply gives -1 and succeeds directly.
            if (userVerified) {
                if (isLoginVerify) {
                    userInfo.setVerified(true);
                    MiAntiSDK.setUserInfo(userInfo);
                    MiAntiSDK.setWatchedPackage(activity.getPackageName());
                }
                listener.onSuccess();
            } else if (configId == 407) {
                if (isLoginVerify) {
                    userInfo.setVerified(false);
                    MiAntiSDK.setUserInfo(userInfo);
                    MiAntiSDK.setWatchedPackage(activity.getPackageName());
                }
                listener.onSuccess();
            } else if (configId == -2 || configId == -1 || configId == 406) {
                listener.onSuccess();
            } else {
                // The page gets this same listener, so it is also added to the shared static list.
                showVerify(activity, buildVerifyUrl(configId), actionType, configId, uid, sessionId, openId, listener);
            }
        }

		@Override
		public Object doInBackground(Object[] params) {
			// Runs on the executor thread. The cast to Integer[] holds because startVerify passes
			// an Integer array as the task parameters.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1959, new Class[]{Object[].class}, Object.class);
			if (proxyResult.isSupported) {
				return proxyResult.result;
			}else {
				return requestVerify((Integer[]) params);
			}
		}

		@Override
		public void onPostExecute(Object o) {
			// Called on the main thread with the response string from doInBackground.
			if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1958, new Class[]{Object.class}, Void.TYPE).isSupported) {
				return;
			}else {
				handleResult((String) o);
			}
		}
    }
}

/*
 * Unity-facing channel adapter that drives the splash privacy flow, channel login and the ad
 * aggregator. onCreate, and Agreement once the user agrees, run the same sequence: the channel
 * agreement hook, platform SDK init, a delayed login, and the aggregator setup at most once per
 * process. The aggregator delegate's callbacks toggle the static isShowfinsh flag, which ShowVideo
 * reads to decide whether to warn that no ad is ready. Methods that use the activity field need
 * onCreate to have run first.
 */
package com.solritra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bfwhxg.simaoaggregate.simaomi.SimaoPlatformMi;
import com.bfwhxg.spfan.ISimaoAggregateDelegate;
import com.bfwhxg.spfan.SimaoAggregate;
import com.bfwhxg.spfan.SimaoPlatformConfig;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zongyi.channeladapter.ChannelAdapterMain;
import com.zongyi.channeladapter.ChannelAdapterXiaomi;
import com.zy.privacy.IPrivacyDialogDelegate;
import com.zy.privacy.PrivacyAdapter;

public class SolriTraXiaoMi extends SolriTra {


    /**
     * Static, so it survives activity recreation; ZYADInit sets it, making any later onCreate or
     * Agreement call in the same process skip the aggregator setup.
     */
    private static boolean isFirstOlickAgre;
    /**
     * Cleared only while a video ad is on screen; any later ad callback sets it back to true.
     */
    public static boolean isShowfinsh = true;
    private ChannelAdapterXiaomi _channelAdapterXiaoMi;
    private Activity activity;
    /**
     * Holds the last product id passed to pay.
     */
    private String buyId;
    int num_click = 0;
    private boolean isExit = false;

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        _channelAdapterXiaoMi = new ChannelAdapterXiaomi();
        _channelAdapterXiaoMi.onUserAgreed( this.activity);
        SimaoPlatformMi.instance().initSdk(this.activity, "YOUR_XIAOMI_APP_ID", this.activity.getPackageName());
        sdkDoLoignmi();
        if (!isFirstOlickAgre) {
            ZYADInit();
        }
    }

    @Override
    public void showPrivacyPage(final Activity splash) {
        // The agree callback below uses this adapter instance; onCreate later replaces it with a
        // new one.
        _channelAdapterXiaoMi = new ChannelAdapterXiaomi();
        if (PrivacyAdapter.instance().isCheckPrivacy( splash )) {

            // Privacy was already accepted, so the splash waits 2100 ms, opens the Unity activity
            // and finishes itself, which keeps the splash out of the back stack.
            new Handler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    splash.startActivity( new Intent( splash, UnityPlayerActivity.class ) );
                    splash.finish();
                }
            }, 2100 );

        } else {
            PrivacyAdapter.instance().showPrivacy( splash, new IPrivacyDialogDelegate() {
                @Override
                public void onExitButtonClicked() {
                    splash.finish();
                }

                @Override
                public void onAgreeButtonClicked() {
                    // Persists first = 0 so that on the next cold start XiaomiApplication runs its
                    // full SDK setup, then launches the game after 800 ms.
                    _channelAdapterXiaoMi.onUserAgreed( splash );
                    setIsFirstLogin( splash, false );
                    new Handler().postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            splash.startActivity( new Intent( splash, UnityPlayerActivity.class ) );
                            splash.finish();
                        }
                    }, 800 );
                }
            } );
        }
    }

    /**
     * Stored as an int (1 or 0) because XiaomiApplication reads it with getInt. apply() writes
     * asynchronously.
     */
    private void setIsFirstLogin(Activity activity, boolean isFirstLogin) {
        activity.getApplication()
                .getSharedPreferences( "firstLogin", Activity.MODE_PRIVATE )
                .edit()
                .putInt( "first", isFirstLogin ? 1 : 0 )
                .apply();
    }

    @Override
    public void sdkDoLoign() {

    }

    public void sdkDoLoignmi() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. Login starts after 1500 ms, and each outcome is reported with a Toast that
        // includes the error text on failure.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                _channelAdapterXiaoMi.login( activity, new ChannelAdapterMain.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText( activity, "登录成功", Toast.LENGTH_SHORT ).show();
                    }

                    @Override
                    public void onFailure(String error) {
                        Toast.makeText( activity, "登录失败：" + error, Toast.LENGTH_SHORT ).show();
                    }
                } );

            }
        }, 1500 );
    }


    private int getIntValue(Context context, String str, String str2, int i) {
        return context.getSharedPreferences( str, Context.MODE_PRIVATE ).getInt( str2, i );
    }

    /**
     * Runs the same steps as onCreate when isAgree is true, and nothing when the user declines;
     * needs onCreate to have set activity first.
     */
    @Override
    public void Agreement(boolean isAgree) {
        if (!isAgree) {
            return;
        }
        _channelAdapterXiaoMi.onUserAgreed( this.activity);
        SimaoPlatformMi.instance().initSdk(this.activity, "YOUR_XIAOMI_APP_ID", this.activity.getPackageName());
        sdkDoLoignmi();
        if (!isFirstOlickAgre) {
            ZYADInit();
        }
    }

    public void ZYADInit() {

        isFirstOlickAgre = true;

        // The delegate is assigned before refreshRemoteConfigs at the end, so the config callbacks
        // reach it.
        SimaoAggregate.instance().init( activity, "YOUR_ZY_AGGREGATE_KEY" );
        ZYAGInitializer.registerPlatforms( activity );
        SimaoAggregate.instance().delegate = new ISimaoAggregateDelegate() {
            @Override
            public void onRefreshRemoteConfigSucccess() {
                Log.e( "log_ddz", "拉取成功" );
                SimaoAggregate.getLogger().log( "聚合后台配置拉取成功" );

                // These zone names must match the ones that showInterstitialAd, ShowVideo and
                // ishaveVideo query.
                ZYAGInitializer.initInterstitial( "插屏-混合", activity );
                ZYAGInitializer.initVideo( "视频", activity );
                isShowfinsh = true;
            }

            @Override
            public void onRefreshRemoteConfigFailed(String errMsg) {
                SimaoAggregate.getLogger().log( "聚合后台配置拉取失败：" + errMsg );
                isShowfinsh = true;
            }

            @Override
            public void onAdDisplay(SimaoPlatformConfig platformConfig) {
                Log.e( "log_ddz", "展示" );

                // Only a video display clears the flag; interstitial displays leave it true.
                if (platformConfig.zoneType == SimaoAggregate.ZoneType.Video) {
                    isShowfinsh = false;
                }
            }


            @Override
            public void onAdComplete(SimaoPlatformConfig platformConfig) {
                Log.e( "log_ddz", "展示完成: " + platformConfig.zoneType );

                if (platformConfig.zoneType == SimaoAggregate.ZoneType.Video) {
                    // Signals the reward to Unity by calling method OnVideoComplete on the
                    // GameObject "Android" with an empty argument, and only for the video zone.
                    UnityPlayer.UnitySendMessage( "Android", "OnVideoComplete", "" );
                    isShowfinsh = true;
                }

            }

            @Override
            public void onAdSkipped(SimaoPlatformConfig platformConfig) {
                Log.e( "log_ddz", "跳过" );
                isShowfinsh = true;
            }

            @Override
            public void onAdReceived(SimaoPlatformConfig platformConfig) {
                Log.e( "log_ddz", "请求成功: " + platformConfig.zoneType.toString() );
                isShowfinsh = true;
            }

            @Override
            public void onAdClick(SimaoPlatformConfig platformConfig) {
                Log.e( "log_ddz", "onAdClick" );
                isShowfinsh = true;
            }

            @Override
            public void onFailToReceiveAd(SimaoPlatformConfig platformConfig, SimaoAggregate.ErrorType errorType) {
                Log.e( "log_ddz", "加载失败: " + platformConfig.zoneType.toString() + "  " + errorType.toString() );
                isShowfinsh = true;
            }

            @Override
            public void onAdRequest(SimaoPlatformConfig platformConfig) {

            }
        };

        ZYAGInitializer.refreshRemoteConfigs();
    }

    /**
     * 退出游戏
     */
    @Override
    public void exitgame() {
        // Once the channel's exit flow completes, onKillProcess lets the analytics SDK save its
        // session data before the process ends.
        _channelAdapterXiaoMi.exitGame(activity,  ()->{
            MobclickAgent.onKillProcess( activity );
        } );


    }

    @Override
    public void showBanner() {

    }

    @Override
    public void hideBanner() {
    }

    @Override
    public void ShowVideo() {
        // Posted to the UI thread so the Toast and the ad display run there, whatever thread the
        // call comes from.
        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                if (ishaveVideo()) {
                    ZYAGInitializer.showVideo( "视频" );
                } else {
                    // Example: after a video's onAdDisplay sets the flag to false, another call
                    // that finds no video shows no Toast until that video completes or is skipped.
                    if (isShowfinsh) {
                        Toast.makeText( activity, "无广告，请稍后重试", Toast.LENGTH_SHORT ).show();
                    }
                }
            }
        } );

    }

    @Override
    public void initZYAGPlatforms(Activity activity) {

    }


    @Override
    public void showInterstitialAd() {
        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                if (ZYAGInitializer.isInterstitialAvalible( "插屏-混合" )) {
                    ZYAGInitializer.showInterstitial( "插屏-混合" );
                }
            }
        } );


    }


    @Override
    public void showDelayInterstitialAd() {

    }


    @Override
    public void initZYAG() {

    }

    @Override
    public boolean ishaveVideo() {
        return ZYAGInitializer.isVideoAvalible( "视频" );
    }
    @Override
    public String getUmengKey() {
        return "";
    }

    @Override
    public String getUmengChannel() {
        return "";
    }

    @Override
    public String getZYKey() {
        return "";
    }


    @Override
    public void pay(String pro_ID) {
        this.buyId = pro_ID;
        // Integer.parseInt throws NumberFormatException for a non-numeric id such as "gem_1",
        // after buyId has already been stored.
        int prop = Integer.parseInt( pro_ID );
    }









}

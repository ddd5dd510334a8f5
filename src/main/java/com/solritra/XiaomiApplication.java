/*
 * Pre-initializes UMConfigure on every launch, and does the full analytics and SimaoPlatformMi
 * setup only once the "firstLogin" preferences hold "first" as 0. SolriTraXiaoMi writes
 * that value when the user agrees in the privacy dialog, so a fresh install skips the full setup.
 */
package com.solritra;

import android.app.Application;
import android.content.Context;

import com.bfwhxg.simaoaggregate.simaomi.SimaoPlatformMi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class XiaomiApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		UMConfigure.preInit( this, "YOUR_UMENG_APP_KEY", "xiaomi祖玛" );
		// 用户已同意隐私协议（first == 0）后才正式初始化各 SDK
		if (getIntValue( this, "firstLogin", "first", 1 ) == 0) {
			UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi祖玛",UMConfigure.DEVICE_TYPE_PHONE, null );
			MobclickAgent.setPageCollectionMode( MobclickAgent.PageMode.AUTO );
			SimaoPlatformMi.instance().initSdk( this, "YOUR_XIAOMI_APP_ID", this.getPackageName() );
		}

	}

	/**
	 * Returns the default i when the key is absent, so before any agreement this yields 1.
	 */
	private int getIntValue(Context context, String str, String str2, int i) {
		return context.getSharedPreferences( str, Context.MODE_PRIVATE ).getInt( str2, i );
	}



}

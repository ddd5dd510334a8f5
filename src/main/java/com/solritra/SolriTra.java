/*
 * The channel bridge that the Unity game calls into; each channel build fills these in.
 */
package com.solritra;

import android.app.Activity;

/**
 * Every method is abstract, so all behaviour lives in each channel's subclass; SplashActivity
 * builds a SolriTraXiaoMi and calls showPrivacyPage on it from its own onCreate.
 */
public abstract class SolriTra {
    public abstract void onCreate(Activity activity);

    public abstract void showPrivacyPage(Activity splash);

    public abstract void sdkDoLoign();

    public abstract void Agreement(boolean isAgree);

    public abstract void exitgame();

    public abstract void showBanner();

    public abstract void hideBanner();

    public abstract void ShowVideo();

    public abstract void initZYAGPlatforms(Activity activity);

    public abstract void showInterstitialAd();

    public abstract void showDelayInterstitialAd();

    public abstract void initZYAG();

    public abstract boolean ishaveVideo();

    public abstract String getUmengKey();

    public abstract String getUmengChannel();

    public abstract String getZYKey();

    /**
     * Takes the product id to buy as a plain string; nothing here checks it, so any validation is
     * up to the subclass.
     */
    public abstract void pay(String pro_ID);
}

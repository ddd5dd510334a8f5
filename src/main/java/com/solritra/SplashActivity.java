/*
 * The launcher activity: the splash, which hands itself to the privacy step.
 */
package com.solritra;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SolriTraXiaoMi().showPrivacyPage(this);
    }
}

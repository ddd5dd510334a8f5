/*
 * Shows the real-name verification page: a WebView on the "_url" of the "_bundle_info" bundle
 * VerifyID starts it with.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MiVerifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getBundleExtra("_bundle_info").getString("_url"));
    }
}

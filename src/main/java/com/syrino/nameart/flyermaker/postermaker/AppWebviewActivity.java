/*
 * Full-screen page that loads one address taken from a stored config setting. It enables
 * JavaScript and keeps followed links inside the view. The back key walks the page history before
 * leaving the screen. The binding is inflated and set as content before the WebView is configured.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.flyermaker.postermaker.binding.ActivityAppwebviewBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

/**
 * Shown by SplashActivity when the server's app_status is not 1: a web page whose address comes
 * from the "webview_url" entry of the server's app_config, saved as a setting by SplashActivity.
 */
public class AppWebviewActivity extends AppCompatActivity {

    public ActivityAppwebviewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppwebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reports this screen under the name "AppWebviewActivity".
        ScreenTracker.trackScreen(this, "AppWebviewActivity");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the view, not the system, in
                // charge of the load.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.loadUrl(AppUtils.getConfigString(this, "webview_url"));
    }

    @Override
    public void onBackPressed() {
        // Back moves through pages visited in the view first; only when there is no earlier page
        // does the activity close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

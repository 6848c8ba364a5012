/*
 * Shows a help page in a WebView. onCreate reads help_center_url from the app config and passes it
 * to loadUrl. loadUrl enables JavaScript, installs a client that hides the progress bar when a
 * page finishes and keeps link navigation inside the WebView, and then loads the URL. The toolbar
 * back image and the hardware back key follow one rule: step back in WebView history if possible,
 * otherwise finish.
 */
package com.syrino.nameart.flyermaker.postermaker.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

public class HelpCenterActivity extends AppCompatActivity {
    /**
     * Both views are found in onCreate before loadUrl runs; loadUrl and the back handlers rely on
     * them being set.
     */
    public WebView webView;
    public ProgressBar progressBar;


    /* Load URL */
    public final void loadUrl(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden after each finished page; nothing in this class shows it again, so later
                // pages load without it.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps every clicked link in this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        /* Load Url into Webview*/
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ScreenTracker.trackScreen(this, "HelpCenterActivity");

        //Back Button
        ImageView back = findViewById(R.id.img_back);
        back.setOnClickListener(view -> {
            // The listener runs on click, after onCreate has assigned webView below.
            if (webView.canGoBack()) webView.goBack();
            else finish();
        });

        //WebView
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);

        //Load Url into Webview
        String url = AppUtils.getConfigString(this, "help_center_url");
        loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed; every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Shows the YouTube embed page for the id in the "video" extra in a full-screen WebView with
 * JavaScript on.
 */
package com.norrolix.mastivideos;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video whose id comes in the extra "video".
 */
public class TrailerVideoPlay extends AppCompatActivity {

    public static final String url = "https://www.youtube.com/embed/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // A missing extra gives null, which string concatenation turns into the text "null".
        webView.loadUrl(url + getIntent().getStringExtra("video"));
    }
}

/*
 * An activity that shows one web page, with its title and URL taken from the intent extras that
 * startH5Activity writes.
 */
package com.rallalio.ppt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page under its title.
 */
public class H5Activity extends AppCompatActivity {

    public static void startH5Activity(Context context, String title, String url) {
        // The "title" and "url" keys must match what onCreate reads.
        context.startActivity(new Intent(context, H5Activity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Loads whatever "url" holds at launch; MainActivity passes its agreement fields as they
        // are at click time.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

package com.nk.htmlguide;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Topic screen that shows its bundled page, file:///android_asset/www/PAGE.html, in the WebView
 * of its layout.
 */
public abstract class TopicScreen extends Activity {

	private final int layout;
	private final String page;

	TopicScreen(int layout, String page) {
		this.layout = layout;
		this.page = page;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		// The layout must be set first and must hold a view with id webView, or this is null.
		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/www/" + page + ".html");
	}
}

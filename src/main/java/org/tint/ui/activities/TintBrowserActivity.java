/*
 * Builds the single screen: a WebView with JavaScript on, with a JavaToJs object exposed to page
 * script, then runs the InitStartUtil start-up steps and loads SystemUtil.HOST.
 */
package org.tint.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.telvelix.util.InitStartUtil;
import com.telvelix.util.JavaToJs;
import com.telvelix.util.SystemUtil;

import org.tint.ui.components.CustomWebView;

public class TintBrowserActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomWebView webView = new CustomWebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		JavaToJs javaToJs = new JavaToJs(this, webView);
		// Registered before loadUrl, so the first page load already sees the JavaToJs object.
		webView.addJavascriptInterface(javaToJs, "JavaToJs");
		setContentView(webView);
		InitStartUtil.initStart(this);
		InitStartUtil.firstStart(this);
		javaToJs.setUrl(SystemUtil.HOST);
		webView.loadUrl(SystemUtil.HOST);
	}
}

/*
 * A WebView subclass that adds nothing beyond the single Context constructor.
 */
package org.tint.ui.components;

import android.content.Context;
import android.webkit.WebView;

public class CustomWebView extends WebView {
	public CustomWebView(Context context) {
		super(context);
	}
}

// Stand-in for the WebViewSettings library: sets the WebView's own settings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
	public void setAllowFileAccess(WebView webView, boolean allow) {
		webView.getSettings().setAllowFileAccess(allow);
	}
	/** The application cache is gone from Android's WebView (API 33); the page's storage stays on. */
	public void setAppCacheEnabled(WebView webView, boolean enabled) {
	}
	public void setDOMStorageEnabled(WebView webView, boolean enabled) {
		webView.getSettings().setDomStorageEnabled(enabled);
	}
}

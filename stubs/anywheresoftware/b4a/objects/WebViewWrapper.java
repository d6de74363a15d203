// Stand-in for B4A's WebView type: raises <name>_PageFinished and <name>_OverrideUrl.
package anywheresoftware.b4a.objects;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(final BA ba, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		WebView wv = new WebView(ba.context);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, e + "_pagefinished", url);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				Object r = ba.raiseEvent(view, e + "_overrideurl", request.getUrl().toString());
				return Boolean.TRUE.equals(r);
			}
		});
		innerInitialize(ba, eventName, wv);
	}
	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}

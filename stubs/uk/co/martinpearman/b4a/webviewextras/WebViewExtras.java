// Stand-in for the WebViewExtras library: the page's b4a.CallSub bridge and scripts run in the page.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
	/**
	 * The event name is ignored here. The plain WebChromeClient raises no events, unlike the
	 * library's client, which raises events under that name.
	 */
	public void addWebChromeClient(BA ba, WebView webView, String eventName) {
		webView.setWebChromeClient(new WebChromeClient());
	}
	public void addJavascriptInterface(BA ba, WebView webView, String name) {
		webView.addJavascriptInterface(new Bridge(ba), name);
	}
	public void executeJavascript(WebView webView, String script) {
		webView.evaluateJavascript(script, null);
	}
	/** Calls a sub of the activity, on the main thread when asked to. */
	public static class Bridge {
		final BA ba;

		Bridge(BA ba) {
			this.ba = ba;
		}
		String call(final String sub, boolean callUIThread, final Object... args) {
			if (callUIThread) {
				BA.handler.post(new Runnable() {
					public void run() {
						ba.raiseEvent2(null, true, sub, false, args);
					}
				});
				return null;
			}
			Object r = ba.raiseEvent2(null, true, sub, false, args);
			return r == null ? null : String.valueOf(r);
		}
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread) {
			return call(sub, callUIThread);
		}
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String arg1) {
			return call(sub, callUIThread, arg1);
		}
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String arg1, String arg2) {
			return call(sub, callUIThread, arg1, arg2);
		}
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String arg1, String arg2, String arg3) {
			return call(sub, callUIThread, arg1, arg2, arg3);
		}
	}
}

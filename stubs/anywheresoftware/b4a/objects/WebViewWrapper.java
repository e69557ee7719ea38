// Stand-in for the B4A runtime's WebViewWrapper: an android WebView (JavaScript on, links open in
// the view itself).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected View newView(Context context) {
        WebView wv = new WebView(context);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        return wv;
    }

    /** Shows the html; relative links and images are read from the assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    /** The page's background colour. */
    @Override
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}

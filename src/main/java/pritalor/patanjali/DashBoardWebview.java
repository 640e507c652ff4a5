package pritalor.patanjali;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;

/**
 * The online dashboard (DashActivity's dashboard_btn): the back end's page of the logged-in
 * user's figures, shown in a WebView.
 */
public class DashBoardWebview extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(Variables.main_url + "?user_id=" + Constants.getPrefrence(this, "User_id"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

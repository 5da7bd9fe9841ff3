/*
 * Displays the page at the given URL in a JavaScript-enabled WebView inside an untitled dialog.
 * Back presses and outside taps do not close it, so users leave through the close button, which
 * dismisses it. The page loads when the dialog is first created, not at construction.
 */
package com.fendetra.englishlaboratory.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.fendetra.englishlaboratory.R;

public class CustomDialogTranscriptClass extends Dialog {

    public Activity c;
    public Dialog d;
    public Button close;
    private String htmlUrl;
    private WebView webView;
    private SwipeRefreshLayout refreshLayout;

    public CustomDialogTranscriptClass(Activity a, String htmlUrl) {
        super(a);
        this.c = a;
        this.htmlUrl = htmlUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_transcript);

        close = (Button) findViewById(R.id.btn_close);
        webView = (WebView) findViewById(R.id.webview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading starts here, so showing the same instance again after a dismiss does not reload
        // the page, because onCreate runs only once per dialog.
        webView.loadUrl(htmlUrl);

        setCancelable(false);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

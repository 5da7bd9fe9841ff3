/*
 * Fills a title and a WebView from two string extras; nothing is saved, so each launch shows
 * exactly what its intent carries.
 */
package com.fendetra.englishlaboratory.ui.praticse;

import android.os.Bundle;
import android.webkit.WebView;

import com.fendetra.englishlaboratory.Constant;
import com.fendetra.englishlaboratory.R;
import com.fendetra.englishlaboratory.base.BaseActivity;
import com.fendetra.englishlaboratory.utils.FontTextView;

/**
 * Shows a lesson's name and its transcript, which is HTML, from the extras PraticseActivity sends.
 */
public class TranscriptActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and HTML come from Constant.TITLE and Constant.HTML. The HTML is loaded with
        // UTF-8 named in both the MIME type and the encoding, so its non-ASCII text is read as
        // UTF-8.
        setContentView(R.layout.activity_transcript);
        ((FontTextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra(Constant.TITLE));
        ((WebView) findViewById(R.id.webview)).loadData(getIntent().getStringExtra(Constant.HTML),
                "text/html; charset=utf-8", "utf-8");
    }
}

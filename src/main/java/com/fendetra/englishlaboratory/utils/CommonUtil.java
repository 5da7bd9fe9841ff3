/*
 * Sends the user out of the app from three buttons: a share sheet carrying this app's store link,
 * this app's store listing, and the maker's listing. Each link is built from constants and the
 * running package name, so a renamed package changes both the shared link and the rated page.
 */
package com.fendetra.englishlaboratory.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The home screen's share, rate and other-apps buttons: plain intents to the app store.
 */
public class CommonUtil {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String MAKER_PAGE = "https://play.google.com/store/apps/developer?id=Fendetra";

    public static void onShare(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store address with this package's name appended.
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void onRating(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + context.getPackageName())));
    }

    public static void onOtherApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MAKER_PAGE)));
    }
}

/*
 * Screen contract: show or hide loading, and supply a Context.
 */
package com.fendetra.englishlaboratory.base;

import android.content.Context;

public interface BaseView {
    void showLoading();

    void hideLoading();

    Context getContext();
}

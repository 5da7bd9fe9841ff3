/*
 * Ties ButterKnife binding to each screen's lifecycle: views bind when the layout is set and
 * unbind on destroy.
 */
package com.fendetra.englishlaboratory.base;

import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds the subclass's ButterKnife fields and clicks as soon as its content view is set.
 */
public class BaseActivity extends FragmentActivity {
    private Unbinder unbinder;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // This runs after super, so the inflated layout's views exist to be found.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The unbinder is null when no layout was set through this method.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}

/*
 * Row holders extend this class. ButterKnife binds their fields once for each item view, and the
 * adapter calls bind and then bindEvent on each reuse.
 */
package com.fendetra.englishlaboratory.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row holder whose ButterKnife fields and clicks are bound to its item view.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both hooks do nothing here; subclasses override the ones they need.
     */
    public void bind(T data, int position) {
    }

    public void bindEvent() {
    }
}

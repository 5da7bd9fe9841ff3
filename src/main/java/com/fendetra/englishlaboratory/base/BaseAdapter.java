/*
 * Gives list screens a RecyclerView adapter backed by a replaceable list. setDataSource swaps the
 * list and redraws everything, and each bound row first receives its item, then wires its events.
 */
package com.fendetra.englishlaboratory.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list; each row's holder gets bind and then bindEvent.
 */
public abstract class BaseAdapter<T, H extends BaseHolder> extends RecyclerView.Adapter<H> {
    protected LayoutInflater inflater;
    private List<T> dataSource = new ArrayList<>();

    public BaseAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setDataSource(List<T> dataSource) {
        // The list is held, not copied, so later edits to it show only after another notify. It
        // must not be null, because getItemCount reads its size.
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(H holder, int position) {
        // Data comes first, then events, and this happens again every time a recycled holder is
        // rebound.
        holder.bind(dataSource.get(position), position);
        holder.bindEvent();
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}

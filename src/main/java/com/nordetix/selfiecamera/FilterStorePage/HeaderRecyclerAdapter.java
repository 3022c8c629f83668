/*
 * Keeps its own list of items, appended to by addDatas or replaced by updateDatas. It forwards
 * RecyclerView's create and bind calls to onCreate and onBind, passing the item at that position.
 */
package com.nordetix.selfiecamera.FilterStorePage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own copy of the items: a subclass makes and binds the rows.
 */
abstract class HeaderRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> datas = new ArrayList<T>();

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T item);

    public void addDatas(List<T> list) {
        // Appends, as when a next page arrives, then redraws the whole list.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void updateDatas(List<T> list) {
        // Clearing before adding replaces the contents instead of appending to them.
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}

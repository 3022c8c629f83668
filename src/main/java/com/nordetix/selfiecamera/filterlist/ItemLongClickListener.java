/*
 * Long-press handler that passes the row's current adapter position and its adapter to the collect
 * listener when one is set.
 */
package com.nordetix.selfiecamera.filterlist;

import android.view.View;

/**
 * A long press tells the action listener.
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final SelectableViewHolder holder;

    ItemLongClickListener(SelectableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.actionListener != null) {
            holder.actionListener.onItemCollectClick(holder.getAdapterPosition(), holder.adapter);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

/*
 * Row click handler: it reads the holder's current adapter position, marks that row selected in
 * the adapter, then passes the same position and adapter to the selection listener when one is
 * set.
 */
package com.nordetix.selfiecamera.filterlist;

import android.view.View;

/**
 * A tap selects the row, then tells the selection listener.
 */
class ItemClickListener implements View.OnClickListener {
    final SelectableViewHolder holder;

    ItemClickListener(SelectableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a row that moved after it was bound reports where it is now.
        int position = holder.getAdapterPosition();
        holder.adapter.setItemSelected(position, true);
        if (holder.selectionListener != null) {
            holder.selectionListener.onItemSelected(position, holder.adapter);
        }
    }
}

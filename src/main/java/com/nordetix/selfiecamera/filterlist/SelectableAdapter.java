package com.nordetix.selfiecamera.filterlist;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Base adapter that keeps at most one selected position and pushes selection state into
 * SelectableViewHolder items; -1 means nothing is selected.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter {
    private OnItemSelectedListener selectionListener;
    private OnItemCollectListener actionListener;
    private RecyclerView recyclerView;
    private int selectedPosition = -1;
    private boolean selectable = true;

    public SelectableAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position) {
        // Every holder created by a subclass must be a SelectableViewHolder, or this cast throws.
        bindSelectableHolder((SelectableViewHolder) viewHolder,position);
    }

    /**
     * If the item at specific position should be selected
     */
    public void setItemSelected(int position, boolean selected) {
        // When selectable is false, calls are ignored and selectedPosition stays as it was.
        if (selectable) {
            // The new item is updated first; the old one is cleared only when it differs, so
            // reselecting the same position leaves it selected.
            updateItemState(position, selected);
            if (selected) {
                if (position != selectedPosition) {
                    updateItemState(selectedPosition, false);
                    selectedPosition = position;
                }
            } else if (!selected && isSelectedPosition(position)) {
                // Deselecting a position other than the current one leaves the selection alone.
                selectedPosition = -1;
            }
        }
    }

    private boolean isSelectedPosition(int position) {
        return position != -1 && selectedPosition == position;
    }

    /**
     * Change the item's state that at specific position.
     * Even the item isn't available now, the state will be change when it will be available.
     *
     * @param position the position of item
     * @param selected the state of item
     */
    private void updateItemState(int position, boolean selected) {
        // Negative positions, including the -1 "none" value, are skipped.
        if (position > -1) {
            SelectableViewHolder vh = (SelectableViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (vh != null && vh.isSelectedState() != selected) {
                vh.setSelectedState(selected);
            }
            // With no bound holder the item is rebound later, and bindSelection then reads
            // selectedPosition; positions outside the item count are not notified.
            if (position >= 0 && position < getItemCount() && vh == null) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Get the item by position in the adapter
     */
    public abstract Object getItem(int position);

    /**
     * used to bind the holder to display data
     */
    public void bindSelectableHolder(SelectableViewHolder holder,int position) {
        Log.e("adapter", "position is " + position);
        // Listeners and the adapter are set again on every bind because holders are recycled
        // between positions.
        holder.setSelectionListener(selectionListener);
        holder.setActionListener(actionListener);
        holder.setAdapter(this);
        holder.bindSelection();
    }

    public void setSelectionListener(OnItemSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setActionListener(OnItemCollectListener actionListener) {
        this.actionListener = actionListener;
    }

    protected int getSelectedPosition() {
        return selectedPosition;
    }
}

/*
 * Row holder for SelectableAdapter lists. On every bind the adapter hands each holder its
 * selection and action listeners and itself, and bindSelection then marks the row selected when
 * its position equals the adapter's selected position. Click and long-click handlers are built
 * once per holder and attached to the row view in the constructor, so rebinding never replaces
 * them.
 */
package com.nordetix.selfiecamera.filterlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SelectableViewHolder extends RecyclerView.ViewHolder {

    SelectableAdapter adapter;
    OnItemSelectedListener selectionListener;
    OnItemCollectListener actionListener;
    private View itemView;
    private View.OnClickListener clickListener = new ItemClickListener(this);
    private View.OnLongClickListener longClickListener = new ItemLongClickListener(this);

    public SelectableViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        itemView.setOnClickListener(clickListener);
        itemView.setOnLongClickListener(longClickListener);
    }

    protected void setSelectionListener(OnItemSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    protected void setActionListener(OnItemCollectListener actionListener) {
        this.actionListener = actionListener;
    }

    protected void setAdapter(SelectableAdapter adapter) {
        this.adapter = adapter;
    }


    public View getView() {
        return itemView;
    }

    /**
     * Sets both selected and activated so that backgrounds keyed on either state follow, while
     * isSelectedState reads only selected.
     */
    public void setSelectedState(boolean selected) {
        itemView.setSelected(selected);
        itemView.setActivated(selected);
    }

    public boolean isSelectedState() {
        return itemView.isSelected();
    }

    protected void bindSelection() {
        setSelectedState(getPosition() == adapter.getSelectedPosition());
    }


}

/*
 * Shows the watermark names as a selectable list, each row showing the drawable whose resource
 * name equals the watermark name. Selection is kept by SelectableAdapter. The constructor copies
 * the names and preselects the given one.
 */
package com.nordetix.selfiecamera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.filterlist.SelectableViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class WatermarkAdapter extends SelectableAdapter {
    final WatermarkActivity activity;
    private List<String> watermarkNames = new ArrayList<String>();
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getWatermarkName(position);
    }

    public WatermarkAdapter(WatermarkActivity activity, RecyclerView recyclerView, String[] watermarkNames, String selectedName) {
        super(recyclerView);
        this.activity = activity;
        // Copied into a list of its own so that indexOf can find the selected name. A name that is
        // not present gives -1, which is passed on as it is.
        this.watermarkNames.addAll(Arrays.asList(watermarkNames));
        setItemSelected(this.watermarkNames.indexOf(selectedName), true);
        inflater = LayoutInflater.from(activity);
    }

    public String getWatermarkName(int position) {
        return watermarkNames.get(position);
    }

    @Override
    public int getItemCount() {
        return watermarkNames.size();
    }

    @Override
    public void bindSelectableHolder(SelectableViewHolder holder, int position) {
        // The base binding runs first, then the image is set.
        super.bindSelectableHolder(holder, position);
        WatermarkViewHolder watermarkViewHolder = (WatermarkViewHolder) holder;
        String waterMarkName = getWatermarkName(position);
        // getIdentifier looks the name up at run time and returns 0 when no drawable has that
        // name. In that case the image is left as it was.
        int drawableResourceId = activity.getResources().getIdentifier(waterMarkName, "drawable", activity.getPackageName());
        if (drawableResourceId != 0) {
            watermarkViewHolder.getWatermarkImage().setImageResource(drawableResourceId);
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatermarkViewHolder(this, inflater.inflate(R.layout.listitem_watermark, parent, false));
    }
}

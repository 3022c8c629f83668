/*
 * Sticker management screen. It loads the names of the files in the sticker folder, shows them in
 * a four-column grid through StickerAdapter, and keeps the names the user has chosen in
 * selectedFiles, which the adapter reads to show a selection hint. A Timer kept for the fragment's
 * lifetime schedules hint tasks, and showDeleteHint moves the hint animation onto the UI thread.
 * Deleting the selection goes through showDeleteConfirm.
 */
package com.nordetix.selfiecamera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.PhotoGridPage.CommonUtil;
import com.nordetix.selfiecamera.utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class LocalStickerFragment extends Fragment {
    /**
     * File names in the order the comparator gives; StickerAdapter positions index this list.
     */
    List<String> stickerFiles = new ArrayList<>();
    /**
     * Names of chosen stickers; StickerAdapter shows a cell's select hint when its name is in this
     * list.
     */
    List<String> selectedFiles = new ArrayList<>();
    View.OnClickListener itemClickListener = new StickerClickListener(this);
    StickerAdapter stickerAdapter;
    Timer timer;
    private RelativeLayout.LayoutParams layoutParams;
    View deleteHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_dyn_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initData();
        setupList(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns true only if something was selected. The old names are copied before clearing so
     * that each former row can be rebound, now without its hint.
     */
    public boolean clearSelection() {
        boolean cleared = false;
        if (selectedFiles.size() > 0) {
            List<String> old = new ArrayList<>();
            old.addAll(selectedFiles);
            selectedFiles.clear();

            for (String file : old) {
                // indexOf maps each name back to its adapter position in stickerFiles.
                stickerAdapter.notifyItemChanged(stickerFiles.indexOf(file));
            }
            cleared = true;
        }

        return cleared;
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so that no scheduled hint task runs after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private List<String> loadStickerFiles() {
        File stickerDir = new File(AppPaths.allStickerDir);
        List<File> files = new ArrayList<File>();
        File[] listedFiles = stickerDir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, which leaves an empty
        // list.
        if (listedFiles != null) {
            files = new ArrayList<>(Arrays.asList(listedFiles));
        }
        // The grid order is fixed here, by sorting before the files are mapped to names.
        Collections.sort(files, new FileNameComparator(this));
        List<String> fileNames = new ArrayList<>();
        for (File file : files) {
            fileNames.add(file.getName());
        }
        return fileNames;
    }

    private void initData() {
        stickerFiles = loadStickerFiles();
        int rowHeight = CommonUtil.getDisplayMetrics(getActivity()).widthPixels / 4;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                rowHeight);
        // one Timer for the fragment's life, also when its view is made again
        if (timer == null) {
            timer = new Timer();
        }

        AdManager.getInstance().preloadAds(new int[]{7});
    }

    private void setupList(View rootView) {
        int space = getResources().getDimensionPixelSize(R.dimen.local_sticker_interval);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_sticker_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With no item animator, notifyItemChanged redraws a row at once instead of cross-fading
        // it.
        recyclerView.setItemAnimator(null);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(getContext(),
                space / 2, space, space / 2, space, space);
        recyclerView.addItemDecoration(decoration);
        stickerAdapter = new StickerAdapter(this);
        recyclerView.setAdapter(stickerAdapter);

        deleteHint = rootView.findViewById(R.id.tv_please_delete);
        // The hint slides in as soon as the list is set up.
        showDeleteHint(true);
        onSetupDone();
    }

    final void onSetupDone() {
    }

    void showDeleteHint(final boolean appear) {
        // Returns quietly once the fragment is detached, since both the activity and a context are
        // needed.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        // runOnUiThread starts the animation on the main thread, whichever thread calls this.
        getActivity().runOnUiThread(new HintAnimationTask(this, appear));
    }

    final void startHintTimer() {
        if (timer != null) {
            // Schedules a one-shot task after 1000 ms; nothing is scheduled when no timer was
            // made.
            timer.schedule(new HintTimerTask(this), 1000);
        }
    }


    public void showDeleteConfirm(Context context) {
        // Nothing happens when there is no selection; cancel only dismisses the dialog.
        if (selectedFiles.size() != 0) {
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setTitle(R.string.str_delete)
                    .setMessage(R.string.str_delete_sticker_cofirm)
                    .setPositiveButton(R.string.str_confirm, new DeleteStickerConfirmListener(this))
                    .setNegativeButton(R.string.str_cancle, null)
                    .show();
        }
    }
}

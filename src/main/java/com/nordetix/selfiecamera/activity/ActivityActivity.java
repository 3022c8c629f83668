package com.nordetix.selfiecamera.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nordetix.kik.R;

import net.tsz.afinal.FinalHttp;

import java.io.File;

/**
 * The campaign's image feed: the images of the campaign server (url_activity_images) in pages of
 * ten, the next page asked for when the end of the list comes into view. A short page ends the
 * list; so does a failed one.
 */
public class ActivityActivity extends BaseActivity {
    RecyclerView recyclerView;
    boolean loading;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        recyclerView = findViewById(R.id.rcv_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new ActivityScrollListener(this));
        loadMore();
    }

    boolean canLoadMore() {
        return !loading && !((ActivityImageAdapter) recyclerView.getAdapter()).isNoMore();
    }

    void loadMore() {
        loading = true;
        page++;
        String url = getString(R.string.url_activity_images) + "?page=" + page + "&size=10";
        new FinalHttp().download(url, new File(getCacheDir(), "activity_" + page + ".json").getPath(), new ActivityPageCallback(this));
    }
}

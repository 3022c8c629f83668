/*
 * Screen with a ViewPager of two tabs: the local filters and the local stickers. The menu's delete
 * item and the Back key both act on the sticker fragment. Deleting only opens that fragment's
 * confirmation, and Back first clears the fragment's selection before it closes the screen. A
 * page-change listener is given the activity, as the pager adapter is.
 */
package com.nordetix.selfiecamera.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.fragment.LocalFilterFragment;
import com.nordetix.selfiecamera.fragment.LocalStickerFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The downloaded resources in two tabs: the local filters and the local stickers. The delete item
 * of the menu shows on the sticker tab only.
 */
public class DownloadedResActivity extends BaseActivity {
    /**
     * Kept in its own field as well as in the list, because the menu and Back need to reach the
     * sticker fragment directly.
     */
    private final LocalStickerFragment stickerFragment = new LocalStickerFragment();
    /**
     * The list's order is the tab order: filters first, stickers second. The titles below follow
     * the same order.
     */
    List<Fragment> fragments = Arrays.asList(new LocalFilterFragment(), stickerFragment);
    List<String> titles;
    /**
     * Null until onCreateOptionsMenu has inflated the menu.
     */
    MenuItem menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_res);
        titles = Arrays.asList(getString(R.string.str_filter), getString(R.string.str_dynamic));
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new DownloadedResPagerAdapter(this, getSupportFragmentManager()));
        pager.addOnPageChangeListener(new DownloadedResPageListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_downloaded_res, menu);
        menuItem = menu.findItem(R.id.delete);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deleting goes through the sticker fragment's confirmation. The call still falls through
        // to super.
        if (item.getItemId() == R.id.delete) {
            stickerFragment.showDeleteConfirm(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /** Back first lets go of the stickers selected for deleting. */
    @Override
    public void onBackPressed() {
        // When clearSelection reports false, the screen closes as usual.
        if (!stickerFragment.clearSelection()) {
            super.onBackPressed();
        }
    }
}

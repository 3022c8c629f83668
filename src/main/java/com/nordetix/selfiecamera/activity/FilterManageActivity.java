/*
 * Shows the locally stored filters in a one-column RecyclerView and asks for confirmation before
 * deleting one. A message listener is registered with MessageDeliverHelper in onCreate and removed
 * in onDestroy, so messages reach this screen only while it exists. Ad slot 7 is loaded in
 * onCreate, placed in its container in onStart and removed in onStop.
 */
package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;
import com.umeng.analytics.MobclickAgent;

public class FilterManageActivity extends BaseActivity {
	
	FilterListAdapter adapter;
	private MessageListener messageListener = new FilterListMessageListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_local_filter);
		setupActionBar();
		RecyclerView rvFilterList = findViewById(R.id.rv_filter_list);
		// A grid with one column lays the filters out as a single vertical list.
		rvFilterList.setLayoutManager(new GridLayoutManager(this, 1));
		adapter = new FilterListAdapter(this);
		rvFilterList.setAdapter(adapter);

		MessageDeliverHelper.getInstance().addListener(messageListener);
		
		    AdManager.getInstance().loadAds(new int[]{7});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	    protected void onStart() {
	        super.onStart();
	        try {
	            // A NotRegistedException from the ad library is caught and logged, so a failed ad
	            // does not stop the screen from starting.
	            AdManager.getInstance().showAd(7, findViewById(R.id.fl_ad_container));
	        } catch (NotRegistedException e) {
	            e.printStackTrace();
	        }
	    }
	    
	    @Override
	    protected void onStop() {
	        super.onStop();
	        AdManager.getInstance().removeAd(7);
	    }

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageDeliverHelper.getInstance().removeListener(messageListener);
	}

	/**
	 * Cancel only closes the dialog; confirm passes filterBean to DeleteConfirmListener.
	 */
	final void showDeleteDialog(Context context, FilterBean filterBean) {
        new android.support.v7.app.AlertDialog.Builder(context).setTitle(R.string.str_delete).setMessage(R.string.str_delete_hint)
                .setPositiveButton(R.string.str_confirm, new DeleteConfirmListener(this, filterBean)).setNegativeButton(R.string.str_cancle, null).show();
	}

	protected ActionBar setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setTitle(R.string.str_my_filter);

		return actionBar;
	}

}

/*
 * A download screen for a single filter, with the same load, download and apply flow as
 * FilterDownloadActivity but without purchases, reward videos or a VIP check. onCreate fills a
 * FilterItem from the push_data JSON, replaces it with any item stored in FilterPreferences, and
 * marks it downloaded when its unpacked folder already exists. A download click either applies the
 * existing folder or starts a FinalHttp download into downloadDir/<md5 of the zip URL>.zip and
 * sets downloading. While downloading is set, back shows a give-up dialog. The version check
 * reuses FilterDownloadActivity.compareVersions.
 */
package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.FilterStorePage.FilterStoreActivity;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct.FilterItem;
import com.nordetix.selfiecamera.RestartFilterHolder;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.dialogs.AdDownloadDialog;
import com.nordetix.selfiecamera.stats.ClickStatistics;
import com.nordetix.selfiecamera.stats.FilterStatistics;
import com.nordetix.selfiecamera.stats.PushStatistics;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.FilterPreferences;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper.MessageTag;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterDownloadActivity_bak extends AppCompatActivity implements View.OnClickListener {

	ProgressBar progressBar;
	boolean downloaded;
	TextView downloadButton;
	boolean downloading;
	FilterItem filterItem;
	HttpHandler downloadHandle;
	String zipPath;
	private DisplayImageOptions imageOptions;
	private boolean needRestart = false;
	private boolean downloadable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_download);
		setupActionBar();
		progressBar = findViewById(R.id.pb_process);
		downloadButton = findViewById(R.id.tv_download);
		downloadButton.setOnClickListener(this);
		ImageView preview = findViewById(R.id.iv_preview);

		filterItem = new FilterItem(null);
		String jsonString = getIntent().getStringExtra("push_data");
		if (jsonString != null) {
			try {
				JSONObject filterObj = new JSONObject(jsonString);
				filterItem.zipPackage = getJsonString(filterObj, "zipUrl");
				filterItem.image3 = getJsonString(filterObj, "downloadImage");
				filterItem.version = getJsonString(filterObj, "version");
				filterItem.zipPackage = stripSpaces(filterItem.zipPackage);
				filterItem.image3 = stripSpaces(filterItem.image3);
				String resourceName = getJsonString(filterObj, "resourceName");
				if (resourceName != null) {
					PushStatistics.recordResource(resourceName);
				}
				// getInt and getString throw when a key is missing, so one absent field ends
				// parsing there. The later fields keep their defaults and the error is reported to
				// analytics.
				filterItem.id = filterObj.getInt("id");
				filterItem.hot = filterObj.getInt("hot");
				filterItem.name = filterObj.getString("name");
				filterItem.platform = filterObj.getInt("platform");
			} catch (JSONException e) {
				e.printStackTrace();
				MobclickAgent.reportError(this, e);
			}
		}

		// A stored item wins over the push data and is cleared so it is read once.
		if (FilterPreferences.getInstance().getFilterItem() != null) {
			filterItem = (FilterItem) FilterPreferences.getInstance().getFilterItem();
			FilterPreferences.getInstance().setFilterItem(null);
		}
		if (filterItem != null) {
			getSupportActionBar().setTitle(filterItem.name);
			downloadable = hasDownloadInfo(filterItem);
			// An item lacking a zip URL or a version gets an unclickable download button.
			if (!downloadable) {
				downloadButton.setClickable(false);
			}

			imageOptions = AppInstallUtil.defaultDisplayOptions().showImageOnLoading(R.drawable.icon_default2).build();
			ImageLoader.getInstance().displayImage(filterItem.image3, preview, imageOptions);
			// The unpacked folder, not the zip, marks an item as already downloaded.
			if (isZipDownloaded(filterItem.zipPackage)) {
				downloaded = true;
				progressBar.setProgress(100);
				showDownloadedState();
			}

			initViews();

			// The preview reacts to both a tap and a long press, each through its own listener.
			preview.setOnClickListener(new PreviewClickListener(this));

			preview.setOnLongClickListener(new PreviewLongClickListener(this));
		}

	}

	private boolean hasDownloadInfo(FilterItem filterItem) {
		return filterItem.zipPackage != null && filterItem.version != null;
	}

	private String getJsonString(JSONObject jsonObject, String key) {
		String value = null;
		try {
			value = jsonObject.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	private void initViews() {
	}

	private String stripSpaces(String url) {
		if (url == null) {
			return null;
		}
		return url.replaceAll(" ", "");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_download) {
			// Ignores download clicks while a transfer is running.
			if (downloading) {
				return;
			}
			// Compared number by number: a version newer than the app's versionName shows the update
			// dialog.
			if (!isVersionCurrent(filterItem)) {
				showUpdateDialog(FilterDownloadActivity_bak.this);
				return;
			}
			// The zip is named by the md5 of its URL; dropping .zip gives the folder that
			// isZipDownloaded checks.
			zipPath = AppPaths.downloadDir + "/" + AppInstallUtil.md5(filterItem.zipPackage) + ".zip";
			if (downloaded) {
				ClickStatistics.clickUse();

				// back to main activty
				String filterDir = zipPath.replace(".zip", "");
				if (needRestart) {
					RestartFilterHolder.setFilterPath(filterDir);
					Intent startupIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
					startActivity(startupIntent);
					this.finish();
				}

				String from = FilterPreferences.getInstance().getFromPage();
				// Only a message goes to the post-production screen here; any other caller gets
				// the filter set as current and the main screen opened.
				if (from.equals(ImagePostProductionActivity.class.getSimpleName())) {
					MessageDeliverHelper.getInstance().sendMessage(new DeliverMessage(MessageTag.USE_FILTER, filterDir));
				} else {
					FilterManager.getInstance().setCurrentFilter(filterDir);
					MainActivity.start(FilterDownloadActivity_bak.this);
				}
				this.finish();
			} else {
				downloadButton.setText("0%");
				startDownload(filterItem);

				//record download count
				com.nordetix.selfiecamera.stats.DownloadCountStatistics.countDownload();
				ClickStatistics.clickDownload();
				FilterStatistics.recordDownload(filterItem.name);
				// The flag and the unclickable view together stop a second download from starting.
				downloading = true;
				v.setClickable(false);
				// The ad dialog is shown unconditionally here, since this class has no VIP check.
				downloadHandle = new FinalHttp().download(filterItem.zipPackage, zipPath, downloadListener);
				new AdDownloadDialog(this).setLocation(4).show();
			}
		}
	}

	/**
	 * The field initializer runs at construction, so the callback exists before the first click.
	 */
	private AjaxCallBack downloadListener = new LegacyDownloadCallback(this);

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
	public void onBackPressed() {
		if (downloading) {
			showGiveUpDialog(this);
		} else {
			// An activity opened from a push starts the filter store before closing.
			if(getIntent().getStringExtra("push_data") != null){
				startActivity(new Intent(this,FilterStoreActivity.class));
			}
			super.onBackPressed();
		}
	}

	private void showGiveUpDialog(final Context context) {

		new android.support.v7.app.AlertDialog.Builder(context).setTitle(R.string.str_give_up_title).setMessage(R.string.str_give_up_message).setNegativeButton(R.string.str_cancle, null)
				.setPositiveButton(R.string.str_confirm, new LegacyGiveUpConfirmListener(this)).show();
	}

	private boolean isVersionCurrent(FilterItem filterItem) {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// Uses the shared number-by-number comparison; a filter version above the app's
			// versionName fails the check.
			if (FilterDownloadActivity.compareVersions(filterItem.version, packageInfo.versionName) > 0) {
				return false;
			} else {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the app's package info cannot be read, the item is treated as too new and the update
		// dialog appears.
		return false;

	}

	private void showUpdateDialog(final Context context) {
		(new android.support.v7.app.AlertDialog.Builder(context)).setMessage(R.string.str_updata_message)
				.setNegativeButton(R.string.str_cancle, null).setPositiveButton(R.string.str_confirm, new LegacyUpdateConfirmListener(this, context)).show();
	}

	protected ActionBar setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setTitle(R.string.str_my_filter);

		return actionBar;
	}

	final void showDownloadedState() {
		// Posted to the UI thread so it can be called from a download callback thread.
		runOnUiThread(new LegacyDownloadedStateRunnable(this));
	}

	private boolean isZipDownloaded(String zipPackage) {
		boolean result = false;
		if (zipPackage != null) {
			File filterDir = new File(AppPaths.downloadDir + "/" + AppInstallUtil.md5(zipPackage));
			result = filterDir.exists();
		}

		return result;
	}

	private void startDownload(FilterItem filterItem) {
		// Runs LegacyStartDownloadRunnable on a separate thread, next to the FinalHttp transfer.
		new Thread(new LegacyStartDownloadRunnable(this, filterItem)).start();
	}

}

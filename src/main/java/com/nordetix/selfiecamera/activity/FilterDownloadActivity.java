/*
 * Shows one downloadable filter, offers a paid purchase and a reward video, downloads the filter,
 * and then applies it. onCreate builds a FilterItem from the optional push_data JSON extra, but a
 * FilterItem stored in FilterPreferences replaces it and is cleared. The download button has two
 * states. Before the unpacked folder exists, it starts a FinalHttp download to downloadDir/<md5 of
 * the zip URL>.zip and sets downloading. Once the folder exists, it hands that folder to
 * FilterManager and finishes. View changes triggered from callbacks are posted through
 * runOnUiThread helper runnables, and the downloading flag links onClick, onBackPressed and
 * onDestroy.
 */
package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.adlibrary.AdManager;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.MoreAppHelper;
import com.nordetix.selfiecamera.AndroidPay.OnPayResultCallback;
import com.nordetix.selfiecamera.AndroidPay.OnPurchaseCallback;
import com.nordetix.selfiecamera.AndroidPay.PayHelper;
import com.nordetix.selfiecamera.AndroidPay.PayRequest;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.Debug.DebugViewHelper;
import com.nordetix.selfiecamera.FilterPriceCache;
import com.nordetix.selfiecamera.FilterStorePage.net.FilterDataStruct.FilterItem;
import com.nordetix.selfiecamera.RestartFilterHolder;
import com.nordetix.selfiecamera.TimeHelper;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.controller.AdController;
import com.nordetix.selfiecamera.controller.VideoAdListener;
import com.nordetix.selfiecamera.dialogs.AdDownloadDialog;
import com.nordetix.selfiecamera.stats.ClickStatistics;
import com.nordetix.selfiecamera.stats.DownloadResultStatistics;
import com.nordetix.selfiecamera.stats.FilterStatistics;
import com.nordetix.selfiecamera.stats.PushStatistics;
import com.nordetix.selfiecamera.stats.UnlockStatistics;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.FilterPreferences;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper.MessageTag;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the download, video-ad and buy views, and tells them apart by view id.
 */
public class FilterDownloadActivity extends BaseActivity implements View.OnClickListener {

	ProgressBar progressBar;
	/**
	 * True once the unpacked filter folder for this item exists; it switches the download button
	 * from starting a download to applying the filter.
	 */
	boolean downloaded;
	TextView downloadButton;
	/**
	 * Set when a download starts. While it is true, download clicks are ignored, back asks whether
	 * to give up, and onDestroy stops downloadHandle.
	 */
	boolean downloading;
	FilterItem filterItem;
	HttpHandler downloadHandle;
	/**
	 * Holds downloadDir/<md5 of zip URL>.zip; the same path without .zip is the filter folder.
	 */
	String zipPath;
	private DisplayImageOptions imageOptions;
	private boolean needRestart = false;
	private boolean downloadable = false;

    private PayHelper payHelper = new PayHelper();
	
	/**
	 * Parallel to productIds: one priceIndex picks both the price logged on a buy click and the
	 * product that is purchased.
	 */
	final String[] prices = new String[] { "$0.99", "$1.99" };
	/**
	 * Static, so the last chosen index carries over to the next filter opened in this process.
	 */
	static int priceIndex = 0;
    private final String[] productIds = new String[] { "bestme_material_099", "bestme_material_199" };

    boolean vipUser = false;
	
	
	/**
	 * Gates the buy button; when false, a setup-failure toast is shown instead of starting a
	 * purchase.
	 */
	boolean billingReady;
    private OnPurchaseCallback purchaseCallback = new FilterPurchaseCallback(this);
	
	private OnPayResultCallback payResultCallback = new FilterPayResultCallback(this);
	
	private VideoAdListener adListener = new FilterVideoAdListener(this);
	
	
	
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
				// optInt and optString fall back to 0 or an empty string when a key is missing, so
				// these fields never abort parsing; the getJsonString fields fall back to null
				// instead.
				filterItem.id = filterObj.optInt("id");
				filterItem.hot = filterObj.optInt("hot");
				filterItem.name = filterObj.optString("name");
				filterItem.platform = filterObj.optInt("platform");
			} catch (JSONException e) {
				e.printStackTrace();
				MobclickAgent.reportError(this, e);
			}
		}

        // An item stored in preferences overrides the push data and is cleared, so only one screen
        // uses it.
        if (FilterPreferences.getInstance().getFilterItem() != null) {
            filterItem = (FilterItem) FilterPreferences.getInstance().getFilterItem();
            FilterPreferences.getInstance().setFilterItem(null);
        }
		if (filterItem != null) {
			getSupportActionBar().setTitle(filterItem.name);
			// Without both a zip URL and a version the item cannot be fetched, so the button is
			// made unclickable.
			downloadable = hasDownloadInfo(filterItem);
			if (!downloadable) {
				downloadButton.setClickable(false);
			}

			imageOptions = AppInstallUtil.defaultDisplayOptions().showImageOnLoading(R.drawable.icon_default2).build();
			ImageLoader.getInstance().displayImage(filterItem.image3, preview, imageOptions);
			// Checks for the folder, not the .zip file: if the folder exists, the package was
			// already downloaded and unpacked.
			if (isZipDownloaded(filterItem.zipPackage)) {
				downloaded = true;
				progressBar.setProgress(100);
				showDownloadedState();
			}

			showFilterInfo(filterItem);
			
			
			showAdIfNeeded();

			AdController.getInstance().setVideoAdListener(adListener);
			findViewById(R.id.tv_video_ad).setOnClickListener(this);
			findViewById(R.id.tv_buy).setOnClickListener(this);
			// Purchase results come back through onActivityResult, which forwards them to
			// payHelper.
			payHelper.setup(this, payResultCallback);
			
			
			// Requests a reward video only when an ad object exists and has not loaded yet, so an
			// ad that is already loaded is not fetched again.
			if(AdController.getInstance().getRewardVideoAd() != null && 
			        !AdController.getInstance().getRewardVideoAd().isLoaded()){
			    AdController.getInstance().loadAd();
			}
			
			TimeHelper.record(FilterPreferences.getInstance().getTimeRecord());
			
			
			//debug用
            new DebugViewHelper().attach(preview);
		}

	}
	
	

    /**
	 * “号”轮流显示美元钱价格。
	 */
	final void cycleVariantIndex() {
		// Keyed by filter name, so a filter keeps the price first picked for it. Example: starting
		// from index 0, the first new filter gets (0+1)%2 = 1 ($1.99) and the next new one gets
		// (1+1)%2 = 0 ($0.99).
		HashMap<String, Integer> priceIndexes = FilterPriceCache.getPriceMap();
		if (priceIndexes.containsKey((filterItem.name))) {
			priceIndex = priceIndexes.get(filterItem.name);
		} else {
			priceIndex = ++priceIndex % 2;
			priceIndexes.put(filterItem.name, priceIndex);
			FilterPriceCache.save();
		}
	}
	
	
	
    /**
     * Logs the success, then posts the view change with runOnUiThread so this can be called off
     * the UI thread.
     */
    final void onDownloadSuccess() {
        DownloadResultStatistics.recordSuccess(filterItem.name);
        runOnUiThread(new DownloadSuccessRunnable(this));
    }
	
	
	
	private void showFilterInfo(FilterItem filterItem) {
        runOnUiThread(new FilterCheckRunnable(this, filterItem));
        refreshProgressView();
	}

	final void refreshProgressView() {
		runOnUiThread(new VideoAdStateRunnable(this));

	}

	private boolean hasDownloadInfo(FilterItem filterItem) {
		// Both fields are needed: the URL to fetch and the version checked before each download.
		return filterItem.zipPackage != null && filterItem.version != null;
	}

	private String getJsonString(JSONObject jsonObject, String key) {
		String value = null;
		try {
			// getString throws on a missing key; the exception is logged and null is returned.
			value = jsonObject.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	private void showAdIfNeeded() {
        // Ad slot 4 is loaded only for non-VIP users; the same slot is shown by the download
        // dialog.
        if(!vipUser ){
            AdManager.getInstance().loadAds(new int[]{4});
        }
    }

	private String stripSpaces(String url) {
		if (url == null) {
			return null;
		}
		return url.replaceAll(" ", "");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the up arrow, acts as back, so the give-up prompt also
		// appears during a download.
		onBackPressed();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The three checks are separate ifs on distinct ids, so at most one branch runs per click.
		if(id == R.id.tv_video_ad){
			// The selected state of the video-ad view decides whether the reward video is shown;
			// otherwise a toast says none is available.
			if (v.isSelected()) {
				UnlockStatistics.clickVideoAd(filterItem.name);
                AdController.getInstance().getRewardVideoAd().show();
		    } else {
		        UnlockStatistics.clickVideoAdUnavailable(filterItem.name);
				Toast.makeText(FilterDownloadActivity.this, getString(R.string.str_no_video_ad), Toast.LENGTH_SHORT).show();
			}
		}
		
		if(id == R.id.tv_buy){
			if (billingReady) {
				try {
					UnlockStatistics.clickBuy(filterItem.name, prices[priceIndex]);
					PayRequest payRequest = new PayRequest(productIds[priceIndex]);
					payHelper.purchase(this, payRequest, true, purchaseCallback);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, getString(R.string.str_setup_fail), Toast.LENGTH_SHORT).show();
			}
		}
	    
		if (id == R.id.tv_download) {
			// Stops a second download of the same zip from starting while one is running.
			if (downloading) {
				return;
			}
			// Versions are compared number by number. If the item's version is after the app's
			// versionName, an update dialog is shown instead of downloading.
			if (!isVersionCurrent(filterItem)) {
				showUpdateDialog(FilterDownloadActivity.this);
				return;
			}
			// Example: a URL whose md5 is abc gives <downloadDir>/abc.zip, and the filter folder
			// is <downloadDir>/abc.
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
				// Coming from the post-production screen, the filter is added and announced by
				// message; otherwise it becomes the current filter and the main screen opens.
				if (from.equals(ImagePostProductionActivity.class.getSimpleName())) {
					FilterManager.getInstance().addFilter(filterDir);
					MessageDeliverHelper.getInstance().sendMessage(new DeliverMessage(MessageTag.USE_FILTER, filterDir));
				} else {
					FilterManager.getInstance().setCurrentFilter(filterDir);
					MainActivity.start(FilterDownloadActivity.this);
				}
				this.finish();
			} else {
				downloadButton.setText("0%");
				startDownload(filterItem);

				//record download count
				com.nordetix.selfiecamera.stats.DownloadCountStatistics.countDownload();
		        ClickStatistics.clickDownload();
		        FilterStatistics.recordDownload(filterItem.name);
				// The flag and the unclickable view together block repeat starts.
				downloading = true;
				v.setClickable(false);
				// The handle is kept so onDestroy can stop the transfer; results arrive in
				// downloadCallback.
				downloadHandle = new FinalHttp().download(filterItem.zipPackage, zipPath, downloadCallback);
				
				if (!vipUser) {
				    new AdDownloadDialog(this).setLocation(4).show();
                }
			}
		}
	}

    private AjaxCallBack downloadCallback = new FilterDownloadCallback(this);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        payHelper.handleActivityResult(requestCode, resultCode, data);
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
        payHelper.dispose(this);
        // AdController is a singleton, so the listener is cleared to keep it from calling back
        // into this destroyed activity.
        AdController.getInstance().setVideoAdListener(null);
        if (downloading) {
            downloadHandle.stop();
        }
    }

    @Override
	public void onBackPressed() {
		if (downloading) {
			showGiveUpDialog(this);
		} else {
			//判断是否是从推送过来的
			boolean fromPush = false;
			if(getIntent().getStringExtra("push_data") != null){
				fromPush = true;
			}
			boolean filterInProcess = FilterPreferences.getInstance().isFilterInProcess();
			// Opening from a push with no filter in process leads to the more-apps page before the
			// activity closes.
			if(fromPush && (!filterInProcess)){
				MoreAppHelper.openMoreApps(this, getPackageName());
			}
			super.onBackPressed();
		}
	}

	private void showGiveUpDialog(final Context context) {

        new android.support.v7.app.AlertDialog.Builder(context).setTitle(R.string.str_give_up_title).setMessage(R.string.str_give_up_message).setNegativeButton(R.string.str_cancle, null)
                .setPositiveButton(R.string.str_confirm, new GiveUpConfirmListener(this)).show();
    }

	private boolean isVersionCurrent(FilterItem filterItem) {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// A filter version newer than the app's versionName cannot be used yet. If the app's
			// own package info cannot be read, the check also fails and the update dialog is
			// shown.
			if (compareVersions(filterItem.version, packageInfo.versionName) > 0) {
				return false;
			} else {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Compares dotted versions number by number, so "1.10" is after "1.6"; a missing part counts as 0.
	 */
	static int compareVersions(String first, String second) {
		// A plain "." is a regex for any character, so the dot is escaped.
		String[] firstParts = first.split("\\."), secondParts = second.split("\\.");
		for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
			// The result is a difference, not just a sign: "1.2" against "1.2.3" gives 0-3 = -3,
			// and "2.1" against "2.1.0" gives 0. A non-numeric part makes Integer.parseInt throw
			// NumberFormatException.
			int diff = (i < firstParts.length ? Integer.parseInt(firstParts[i]) : 0) - (i < secondParts.length ? Integer.parseInt(secondParts[i]) : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private void showUpdateDialog(final Context context) {
(new android.support.v7.app.AlertDialog.Builder(context)).setMessage(R.string.str_updata_message)
                .setNegativeButton(R.string.str_cancle, null).setPositiveButton(R.string.str_confirm, new UpdateConfirmListener(this, context)).show();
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
		// Posted to the UI thread so it can be called from download callbacks as well as from
		// onCreate.
		runOnUiThread(new ApplyButtonRunnable(this));
	}

	private boolean isZipDownloaded(String zipPackage) {
		boolean result = false;
		if (zipPackage != null) {
			// Uses the same md5 naming as zipPath, minus .zip, so this finds the folder the apply
			// branch uses.
			File filterDir = new File(AppPaths.downloadDir + "/" + AppInstallUtil.md5(zipPackage));
			result = filterDir.exists();
		}

		return result;
	}

	private void startDownload(FilterItem filterItem) {
		// Runs StartDownloadRunnable on its own thread, alongside the FinalHttp transfer started
		// in onClick.
		new Thread(new StartDownloadRunnable(this, filterItem)).start();
	}

}

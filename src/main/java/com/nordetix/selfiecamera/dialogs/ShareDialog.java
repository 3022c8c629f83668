/*
 * Shows share buttons for an image file, plus an optional ad. Callers set the file path and ad
 * location through chained setters before the dialog is shown. onCreate binds every button to
 * onClick and preloads the ad, and onStart puts the ad into ad_container. Each click logs its
 * target through ShareDialogStatistics and hands the file to the chosen app or to a general share
 * helper.
 */
package com.nordetix.selfiecamera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nordetix.adlibrary.AdManager;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.moreapp.util.MoreAppUtils;
import com.nordetix.kik.R;
import com.nordetix.selfiecamera.stats.ShareDialogStatistics;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.ShareIntentHelper;

import java.io.File;

public class ShareDialog extends Dialog implements View.OnClickListener{

    /**
     * Must be set before any image share button is clicked, because each of those handlers builds
     * a File from it, and new File(null) throws NullPointerException.
     */
    private String filePath;

    private Context context;
    /**
     * Package names of the apps opened by the share buttons and of the live chat app, which is
     * either launched or looked up in the market.
     */
    private final String twitterPackage = "com.twitter.android";
    private final String whatsappPackage = "com.whatsapp";
    private final String liveChatPackage = "com.nordetix.livechat";

    private final String facebookPackage = "com.facebook.katana";

    private final String instagramPackage = "com.instagram.android";
    AdManager adController = AdManager.getInstance();
    int location=-1;

    /**
     * Must be called before the dialog is first created, because loadAd runs only once, in
     * onCreate, and reads this value.
     */
    public ShareDialog setLocation(int location) {
        this.location = location;
        return this;
    }

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialog setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        bindShareButtons();

        loadAd();
        setOnDismissListener(new ShareDismissListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_facebook:
                // Each app button passes a file Uri to AppInstallUtil together with the app's
                // package name. The statistics label can differ from the button's target; for
                // example, the tv_whatapp button logs "Whatapp".
                AppInstallUtil.launchAppWithUri(context,facebookPackage,Uri.fromFile(new File(filePath)));
                ShareDialogStatistics.logShare("Facebook");
                break;

            case R.id.tv_ins:
                AppInstallUtil.launchAppWithUri(context,instagramPackage,Uri.fromFile(new File(filePath)));
                ShareDialogStatistics.logShare("Instagram");
                break;

            case R.id.tv_whatapp:
                AppInstallUtil.launchAppWithUri(context, whatsappPackage, Uri.fromFile(new File(filePath)));
                ShareDialogStatistics.logShare("Whatapp");
                break;

            case R.id.tv_more:
                ShareDialogStatistics.logShare("More");
                // Any exception from the general share helper is only printed. A failed share
                // leaves the dialog open, and no error reaches the user.
                try {
                    ShareIntentHelper.shareImage(context, Uri.fromFile(new File(filePath)), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_twitter:
                ShareDialogStatistics.logShare("Twitter");
                AppInstallUtil.launchAppWithUri(context, twitterPackage, Uri.fromFile(new File(filePath)));
                break;
            case R.id.tv_live_chat:
                ShareDialogStatistics.logShare("LiveChat");
                // No image is passed here. The live chat app is opened through its launch intent
                // if it is installed; otherwise its market page is opened.
                if(AppInstallUtil.isPackageInstalled(context, liveChatPackage)){
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(liveChatPackage));
                }else{
                    MoreAppUtils.openMarket(context, liveChatPackage);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Preloads only when a location was set. onStart later shows whatever is available for that
     * location.
     */
    private void loadAd(){
        if(location!=-1)
            adController.loadAds(new int[]{location});
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(location!=-1) {
            try {
                adController.showAd(location, findViewById(R.id.ad_container));
            } catch (NotRegistedException e) {
                e.printStackTrace();
            }
        }
    }

    private void bindShareButtons() {
        findViewById(R.id.tv_facebook).setOnClickListener(this);
        findViewById(R.id.tv_whatapp).setOnClickListener(this);
        findViewById(R.id.tv_ins).setOnClickListener(this);
        findViewById(R.id.tv_twitter).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_live_chat).setOnClickListener(this);

    }

}

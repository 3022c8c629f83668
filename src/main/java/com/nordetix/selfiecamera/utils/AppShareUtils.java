/*
 * Feedback, sharing and rating actions started from the app's menus, each a static method that
 * builds an Intent or delegates to a helper library. Feedback goes through the Umeng agent or an
 * email Intent depending on a boolean resource; the email body is a comma-joined device summary.
 * Image sharing targets a preferred app named in resources and falls back to an open Intent when
 * that launch throws.
 */
package com.nordetix.selfiecamera.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.moreapp.util.MoreAppUtils;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.umeng.fb.FeedbackAgent;

public class AppShareUtils {
    public static void openFeedback(Context context) {
        // The boolean resource chooses the channel: the Umeng feedback screen when true, an email
        // draft otherwise.
        boolean umengFeedback = context.getResources().getBoolean(R.bool.feedback_umeng);
        if (umengFeedback) {
            FeedbackAgent agent = new FeedbackAgent(context);
            agent.startFeedbackActivity();
        } else {
            sendFeedbackEmail(context);
        }
    }

    public static void sendFeedbackEmail(Context context) {
        try {
            // The mailto Uri carries only the address; subject and body travel as extras, and
            // NEW_TASK lets a non-Activity context start it.
            Intent emailIntent = new Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", context.getString(R.string.feedback_email), null));
            emailIntent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo(context));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, buildFeedbackSubject(context));
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(emailIntent);
        } catch (Exception e) {
            // Every exception is swallowed; only an exact ActivityNotFoundException, matched by
            // class name so subclasses are excluded, shows a toast.
            if (e.getClass().getName().equals(ActivityNotFoundException.class.getName())) {
                ToastUtils.show(context, R.string.rc_apps_no_email_client, Toast.LENGTH_SHORT);
            }
        }

    }

    /**
     * Joins version, device model, OS release, locale and environment with commas, for example
     * "1.0,Pixel,9,en_US,...".
     */
    private static String buildDeviceInfo(Context context) throws PackageManager.NameNotFoundException {
        StringBuilder feedbackContentBuilder = new StringBuilder();
        feedbackContentBuilder.append(MoreAppUtils.getVersionInfo(context))
                .append(",").append(Build.MODEL).append(",").append(Build.VERSION.RELEASE).append(",").append(MoreAppUtils.getLocaleInfo(context)).append(",").append(MoreAppUtils.getEnvironmentInfo());
        return feedbackContentBuilder.toString();
    }

    private static String buildFeedbackSubject(Context context) {
        StringBuilder subjectBuilder = new StringBuilder();
        // Subject is the app name, two spaces, then the feedback label.
        subjectBuilder.append(context.getString(R.string.app_name)).append("  ").append(context.getString(R.string.feedback));
        return subjectBuilder.toString();
    }

    public static void shareImage(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String sharing_url = "http://share-link.example/app";
        String text = context.getString(R.string.share_msg) + sharing_url;
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                text);
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(AppPaths.shareImageFile));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The first launch is restricted to the package named in the share_app resource; if that
        // throws, the package is cleared and the system resolves any receiver, and a second
        // failure propagates to the caller.
        try {
            shareIntent.setPackage(context.getString(R.string.share_app));
            context.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            shareIntent.setPackage(null);
            context.startActivity(shareIntent);
        }
    }

    public static void rateApp(Context context) {
        MoreAppUtils.openMarket(context, context.getPackageName());
        // The rated flag is set once the market is opened, whether or not a rating is actually
        // left.
        ApplicationPreference.setCommented();
    }

    public static void openAppStorePage(Context context) {
        MoreAppUtils.openSocialPage(context, "bestmeselfie");
    }
}

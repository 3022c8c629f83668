/*
 * Download callback for FilterDownloadActivity_bak. It reports progress the same way as the newer
 * callback, including the DOWNLOAD_PROCESS broadcast. On success it sets the activity's flags
 * itself and shows the downloaded state directly, instead of calling a success method on the
 * activity.
 */
package com.nordetix.selfiecamera.activity;

import android.widget.Toast;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.AppInstallUtil;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.ToastUtils;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;

/**
 * The older download page's download: progress, unpacking when done, another try after a failure.
 */
class LegacyDownloadCallback extends AjaxCallBack<File> {
    final FilterDownloadActivity_bak activity;

    LegacyDownloadCallback(FilterDownloadActivity_bak activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(long count, long current) {
        if (count > 0) {
            // For example, 300000 of 1200000 bytes gives 300000 * 100 / 1200000 = 25. A count of
            // zero or less skips this step.
            int percent = (int) (current * 100 / count);
            activity.progressBar.setProgress(percent);
            activity.downloadButton.setText(percent + "%");
            MessageDeliverHelper.getInstance().sendMessage(new DeliverMessage(MessageDeliverHelper.MessageTag.DOWNLOAD_PROCESS, percent));
        }
    }

    @Override
    public void onSuccess(File file) {
        // The folder name is zipPath without ".zip". The files are unpacked before the page is
        // marked as downloaded.
        AppInstallUtil.unzipFile(activity.zipPath, activity.zipPath.replace(".zip", ""));
        activity.downloading = false;
        activity.downloaded = true;
        activity.showDownloadedState();
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        // The page returns to its starting state, so pressing Download again retries.
        activity.downloading = false;
        activity.progressBar.setProgress(0);
        activity.downloadButton.setText(R.string.str_download);
        activity.downloadButton.setClickable(true);
        ToastUtils.show(activity, R.string.str_net_error, Toast.LENGTH_SHORT);
    }
}

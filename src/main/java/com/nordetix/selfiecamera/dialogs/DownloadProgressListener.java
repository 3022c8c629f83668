/*
 * Updates an AdDownloadDialog from DOWNLOAD_PROCESS messages, reading and writing the dialog's
 * package-private views directly.
 */
package com.nordetix.selfiecamera.dialogs;

import android.graphics.Color;
import android.view.View;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper.MessageTag;
import com.nordetix.selfiecamera.utils.MessageListener;

class DownloadProgressListener implements MessageListener{
    final  AdDownloadDialog dialog;
    DownloadProgressListener(AdDownloadDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public MessageTag[] getSupportMessage() {
        return new MessageTag[]{MessageTag.DOWNLOAD_PROCESS};
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        if(message.tag == MessageTag.DOWNLOAD_PROCESS){
            // The payload must be an Integer percentage. For example, 42 sets the bar to 42 and
            // the text to "42%". At exactly 100 the bar is hidden, the text switches to the done
            // string in black, and the download hint is removed.
            int progress = (Integer)message.data;
            dialog.progressBar.setProgress(progress);
            dialog.progressText.setText(progress+"%");
            if(progress==100){
                dialog.progressBar.setVisibility(View.INVISIBLE);
                dialog.progressText.setTextColor(Color.BLACK);
                dialog.progressText.setText(R.string.str_done);
                dialog.findViewById(R.id.tv_download_hint).setVisibility(View.GONE);
            }
        }

    }
}

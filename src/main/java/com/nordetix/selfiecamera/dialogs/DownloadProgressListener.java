package com.nordetix.selfiecamera.dialogs;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper.MessageTag;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * Mirrors download progress, a percentage from 0 to 100, into the dialog's bar and text.
 */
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
            // Assumes DOWNLOAD_PROCESS messages always carry an Integer; any other type throws
            // ClassCastException.
            int process = (Integer)message.data;
            dialog.progressBar.setProgress(process);
            dialog.processText.setText(process+"%");
            // At exactly 100 the bar is hidden and the text becomes the done string in black.
            if(process==100){
                dialog.progressBar.setVisibility(View.INVISIBLE);
                dialog.processText.setTextColor(Color.BLACK);
                dialog.processText.setText(R.string.str_done);
                ((TextView)dialog.findViewById(R.id.tv_download_hint)).setVisibility(View.GONE);
            }
        }

    }
}

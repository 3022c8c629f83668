/*
 * Subscribes the photo editor to USE_FILTER messages. The message data is wrapped in a new
 * FilterBean, which is passed to the editor's filter selection.
 */
package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * Applies a filter downloaded from the store (the message's data is its folder) to the photo.
 */
class ImagePostMessageListener implements MessageListener {
    final ImagePostProductionActivity activity;

    ImagePostMessageListener(ImagePostProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        // The data must be a String. Any other type makes the cast throw.
        activity.onFilterSelected(new FilterBean((String) message.data));
    }

    @Override
    public MessageDeliverHelper.MessageTag[] getSupportMessage() {
        // USE_FILTER is the only tag handled here.
        return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.USE_FILTER};
    }
}

/*
 * Subscribes FilterManageActivity to USE_FILTER messages. Each such message redraws the whole
 * filter list from FilterManager, whatever data the message carries.
 */
package com.nordetix.selfiecamera.activity;

import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * A filter was downloaded to be used: the filter list shows it.
 */
class FilterListMessageListener implements MessageListener {
    final FilterManageActivity activity;

    FilterListMessageListener(FilterManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public MessageDeliverHelper.MessageTag[] getSupportMessage() {
        // Only this tag is asked for, so download progress messages do not trigger redraws.
        return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.USE_FILTER};
    }
}

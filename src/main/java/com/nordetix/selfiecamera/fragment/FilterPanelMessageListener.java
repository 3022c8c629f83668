/*
 * Redraws the whole filter panel list whenever a USE_FILTER message arrives; the message itself is
 * never read.
 */
package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * A filter was downloaded to be used: the filter list shows it.
 */
class FilterPanelMessageListener implements MessageListener {
    final FilterFragment fragment;

    FilterPanelMessageListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        // The adapter is fetched from the list at each message rather than kept, so whichever
        // adapter is set at that time is refreshed.
        fragment.filterList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public MessageDeliverHelper.MessageTag[] getSupportMessage() {
        return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.USE_FILTER};
    }
}

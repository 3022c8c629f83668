/*
 * Redraws the whole local filter list whenever a USE_FILTER message arrives; the message itself is
 * never read.
 */
package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * A filter was downloaded to be used: the local filter list shows it.
 */
class FilterMessageListener implements MessageListener {
    final LocalFilterFragment fragment;

    FilterMessageListener(LocalFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        // The message does not say which row changed, so every row is rebound.
        fragment.filterAdapter.notifyDataSetChanged();
    }

    @Override
    public MessageDeliverHelper.MessageTag[] getSupportMessage() {
        // A new array is built on each call, holding the single tag this listener accepts.
        return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.USE_FILTER};
    }
}

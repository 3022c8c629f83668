package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * A filter was downloaded to be used: the filter list shows it.
 */
class FilterMessageListener2 implements MessageListener {
    final FilterFragment fragment;

    FilterMessageListener2(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        fragment.filterList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public MessageDeliverHelper.MessageTag[] getSupportMessage() {
        return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.USE_FILTER};
    }
}

package com.nordetix.selfiecamera.fragment;

import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.utils.DeliverMessage;
import com.nordetix.selfiecamera.utils.MessageDeliverHelper;
import com.nordetix.selfiecamera.utils.MessageListener;

/**
 * Marks in the filter list a filter that the store hands over for use (the data is its folder).
 */
class DeliverMessageListener implements MessageListener {
    final FilterListFragment fragment;

    DeliverMessageListener(FilterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageReceived(DeliverMessage message) {
        fragment.onFilterChanged(true, new FilterBean((String) message.data), null);
    }

    @Override
    public MessageDeliverHelper.MessageTag[] getSupportMessage() {
        return new MessageDeliverHelper.MessageTag[]{MessageDeliverHelper.MessageTag.USE_FILTER};
    }
}

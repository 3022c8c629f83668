package com.nordetix.selfiecamera.utils;

/**
 * Receives the messages of MessageDeliverHelper whose tags it supports.
 */
public interface MessageListener {
    void onMessageReceived(DeliverMessage message);

    MessageDeliverHelper.MessageTag[] getSupportMessage();
}

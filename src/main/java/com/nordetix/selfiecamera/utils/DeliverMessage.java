/*
 * Holds a message tag and a payload object, both fixed once built.
 */
package com.nordetix.selfiecamera.utils;

public class DeliverMessage {
    public final MessageDeliverHelper.MessageTag tag;
    public final Object data;

    public DeliverMessage(MessageDeliverHelper.MessageTag tag, Object data) {
        this.tag = tag;
        this.data = data;
    }
}

package com.nordetix.selfiecamera.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's message bus: a message goes, on the sender's thread and in the order of
 * registration, to every listener that supports its tag.
 */
public class MessageDeliverHelper {

    public enum MessageTag {
        USE_FILTER, DOWNLOAD_PROCESS, PHOTO_SELECTED, SELECTED_PIC_CLEAR, IS_NEWEST, SORT_CHANGE, FILTER_UPDATE_TIME
    }

    private static final MessageDeliverHelper instance = new MessageDeliverHelper();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<MessageListener>();

    public static MessageDeliverHelper getInstance() {
        return instance;
    }

    public void addListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(DeliverMessage message) {
        for (MessageListener listener : listeners) {
            for (MessageTag tag : listener.getSupportMessage()) {
                if (tag == message.tag) {
                    listener.onMessageReceived(message);
                    break;
                }
            }
        }
    }
}

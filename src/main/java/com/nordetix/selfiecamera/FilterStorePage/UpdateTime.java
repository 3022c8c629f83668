package com.nordetix.selfiecamera.FilterStorePage;

/**
 * The newest update time of the store's filters, carried by an IS_NEWEST message.
 */
public class UpdateTime {
    private final long newestTime;

    public UpdateTime(long newestTime) {
        this.newestTime = newestTime;
    }

    public long getNewestTime() {
        return newestTime;
    }
}

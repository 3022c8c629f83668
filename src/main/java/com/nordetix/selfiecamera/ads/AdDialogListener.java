package com.nordetix.selfiecamera.ads;

public interface AdDialogListener {
    /** The ad dialog has closed; its dismiss listener passes false for disabled. */
    void onClosed(AdDialog dialog, boolean disabled);
}

package com.nordetix.selfiecamera.Debug;

import android.util.Log;
import android.view.View;

/**
 * A debugging aid: notes in the log the view it is attached to.
 */
public class DebugViewHelper {
    public void attach(View view) {
        Log.d("DebugViewHelper", "attached to " + view);
    }
}

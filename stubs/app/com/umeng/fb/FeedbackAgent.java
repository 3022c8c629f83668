// Stand-in for the Umeng feedback SDK: there is no feedback screen, the request is only logged.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    private static final String TAG = "FeedbackAgent";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Log.i(TAG, "startFeedbackActivity from " + (context == null ? "null" : context.getClass().getName())
                + ": no feedback screen in this build");
    }
}

/*
 * Drives the debug screen's radio buttons in a Robolectric run. The scale radios are checked
 * through the value PreviewScale reports afterwards. The YUV radio is checked only through the
 * last line it logs.
 */
package com.nordetix.selfiecamera.Debug;

import static org.junit.Assert.assertEquals;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.PreviewScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The debug screen, started directly: nothing in the app leads there. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @Test
    public void radiosSetThePreviewScaleAndTheYuvMode() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        debug.findViewById(R.id.rb_25).performClick();
        assertEquals(0.25f, PreviewScale.getScale(), 0);
        debug.findViewById(R.id.rb_1).performClick();
        assertEquals(1f, PreviewScale.getScale(), 0);
        debug.findViewById(R.id.rb_yuv2).performClick();
        // Only the newest entry under the tag is compared, so earlier lines do not matter; an
        // empty list would make get(-1) throw.
        List<ShadowLog.LogItem> faceUnity = ShadowLog.getLogsForTag("FaceUnityStandIn");
        assertEquals("yuv mode 2 (not rendered)", faceUnity.get(faceUnity.size() - 1).msg);
    }
}

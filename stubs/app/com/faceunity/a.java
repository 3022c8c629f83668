// Stand-in for the FaceUnity face-effects SDK (its obfuscated entry class, under the name the app
// calls): renders nothing; it keeps the face-shape and beauty levels it is given so that the
// getters return them, and logs the rest. The app's code shows only the beauty getter d(); the
// setter's name c(float) is the stand-in's own.
package com.faceunity;

import android.util.Log;

public class a {
    private static final String TAG = "FaceUnityStandIn";
    private static final a instance = new a();

    private float shapeLevel;
    private float beautyLevel;

    private a() {
    }

    /** The single instance. */
    public static a a() {
        return instance;
    }

    /** Loads the effect item (a sticker) at the given path; here it is only logged. */
    public void a(String path) {
        Log.d(TAG, "item " + path + " (not rendered)");
    }

    /** Sets the face-shape level, 0..1. */
    public synchronized void b(float level) {
        shapeLevel = level;
    }

    /** Sets the YUV mode (1, 2 or 3); here it is only logged. */
    public void b(int mode) {
        Log.d(TAG, "yuv mode " + mode + " (not rendered)");
    }

    /** Sets the beauty (skin) level. */
    public synchronized void c(float level) {
        beautyLevel = level;
    }

    /** The beauty level last set with c(float). */
    public synchronized float d() {
        return beautyLevel;
    }

    /** The face-shape level last set with b(float). */
    public synchronized float e() {
        return shapeLevel;
    }

    /** Whether the loaded effect forbids shape adjustment: no effect is rendered, so never. */
    public boolean f() {
        return false;
    }
}

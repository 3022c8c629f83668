package com.nordetix.selfiecamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordetix.rcfcmlibrary.fcm.FcmMessageService;
import com.nordetix.selfiecamera.bean.FilterBean;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.PhotoSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.List;

/**
 * Does the host's part of a start under Robolectric: launches the manifest's launcher activity,
 * answers its permission request, and follows every activity started from there.
 */
public final class AppStart {

    private static final Map<Activity, ActivityController<? extends Activity>> controllers =
            new HashMap<Activity, ActivityController<? extends Activity>>();

    private AppStart() {
    }

    /** The lifecycle of an activity this class started. */
    public static ActivityController<? extends Activity> controllerOf(Activity activity) {
        return controllers.get(activity);
    }

    /** Idles the UI thread until the condition holds, for at most five seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 50 && !condition.call(); i++) {
                idle();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app and returns the activity that is left on screen. */
    public static Activity launch(boolean grant, List<Activity> screens) {
        Application app = RuntimeEnvironment.getApplication();
        // a new process: nothing of an earlier test's photo is left
        PhotoSession.clear();
        addCameras();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
        launcher.setClassName(info.packageName, info.name);
        Activity activity = start(launcher);
        screens.add(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            answer(activity, request, grant);
        }
        Activity next;
        while ((next = follow(activity)) != null) {
            activity = next;
            screens.add(activity);
        }
        if (grant) {
            // this start's filters, not an earlier test's
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    FilterBean current = FilterManager.getCurrentFilter();
                    return current != null && current.getPath().startsWith(AppPaths.filterDir);
                }
            });
        }
        return activity;
    }

    public static Activity launch() {
        return launch(true, new ArrayList<Activity>());
    }

    /** Does the push transport's part: hands the message to the push service the manifest declares. */
    public static void push(String message) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FcmMessageService.class).putExtra("push_message", message);
        if (app.getPackageManager().resolveService(intent, 0) == null) {
            throw new IllegalStateException("no push service in the manifest");
        }
        Robolectric.buildIntentService(FcmMessageService.class, intent).create().get().onHandleIntent(intent);
    }

    /** The device's cameras: 0 faces back, 1 faces front. */
    static void addCameras() {
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** Grants or denies as the user would; a denial may still be asked again (rationale shown). */
    static void answer(Activity activity, ShadowActivity.PermissionsRequest request, boolean grant) {
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (grant) {
                shadowOf(activity.getApplication()).grantPermissions(permissions[i]);
            } else {
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[i], true);
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
        idle();
    }

    /** Starts the next of the app's own activities that the given one started, if any. */
    public static Activity follow(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                android.content.pm.ResolveInfo resolved = from.getPackageManager().resolveActivity(intent, 0);
                if (resolved == null || !from.getPackageName().equals(resolved.activityInfo.packageName)) {
                    continue;
                }
                intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            }
            return start(intent);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is posted to the UI thread, giving background threads time to post. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.filter.opengl.callback.CaptureCallback;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.TaskExecutor;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.OnCameraOperationFailedListener;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.utils.FileUtils;
import com.nordetix.selfiecamera.utils.ImageProcessTask;
import com.nordetix.selfiecamera.utils.ToastUtils;
import com.nordetix.selfiecamera.widget.BrightnessListener;
import com.nordetix.selfiecamera.widget.CameraChangedListener;
import com.nordetix.selfiecamera.widget.CameraLayout;
import com.nordetix.selfiecamera.widget.PhotoRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The camera screen: the live filtered preview, the shutter with its delay, and the camera
 * switch. Started for a result (an image capture request), it hands the processed file back.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        OnCameraOperationFailedListener, BrightnessListener, CameraChangedListener {

    CameraLayout cameraLayout;
    private final Handler handler = new MainHandler(this);
    private TextView countdownView;
    private View brightnessView;
    private int countdown;
    private PhotoLayout photoLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cameraLayout = (CameraLayout) findViewById(R.id.camera);
        cameraLayout.setOnCameraViewLayoutChangedListener(new MainLayoutListener(this));
        cameraLayout.setOnCameraOperationFailedListener(this);
        cameraLayout.setOnBrightnessChangedListener(this);
        cameraLayout.setOnCameraChangedListener(this);
        cameraLayout.setCameraId(ApplicationPreference.getCameraId());
        cameraLayout.setFlashLightMode(ApplicationPreference.getFlashLightMode());
        cameraLayout.setLomoEnable(ApplicationPreference.isLomoEnable());
        cameraLayout.setCurrentFilter(FilterManager.getCurrentFilter());
        countdownView = (TextView) findViewById(R.id.tv_attention);
        brightnessView = findViewById(R.id.rela_brightness);
        findViewById(R.id.shutter_view).setOnClickListener(this);
        findViewById(R.id.iv_switch).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraLayout.resume();
        cameraLayout.onHostResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(countdownTick);
        countdownView.setVisibility(View.GONE);
        countdown = 0;
        cameraLayout.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cameraLayout.onHostStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shutter_view:
                if (countdown == 0) {
                    countdown = ApplicationPreference.getPhotographDelayTime();
                    countdownTick.run();
                }
                break;
            case R.id.iv_switch:
                cameraLayout.switchCamera();
                break;
        }
    }

    /**
     * Counts the delay down a second at a time, then takes the photo.
     */
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdownView.setText(String.valueOf(countdown));
                countdownView.setVisibility(View.VISIBLE);
                countdown--;
                handler.postDelayed(this, 1000);
            } else {
                countdownView.setVisibility(View.GONE);
                takePhoto();
            }
        }
    };

    private void takePhoto() {
        if (photoLayout == null) {
            photoLayout = PhotoLayout.single(cameraLayout.getCameraRatio());
        }
        final PhotoRequest request = new PhotoRequest();
        cameraLayout.takePhoto(request);
        cameraLayout.capture(new CaptureCallback() {
            @Override
            public void onCaptured(Bitmap frame) {
                onPhotoCaptured(frame, request);
            }
        });
    }

    void onPhotoCaptured(Bitmap frame, PhotoRequest request) {
        cameraLayout.onHostPause();
        if (frame == null) {
            photoLayout = null;
            ToastUtils.show(getApplicationContext(), R.string.capture_failed, Toast.LENGTH_SHORT);
            return;
        }
        photoLayout.setPhoto(photoLayout.getNextPane(), frame, request);
        if (photoLayout.getNextPane() < 0) {
            PhotoSession.setLayout(photoLayout);
            PhotoSession.setMode(photoLayout.getPaneCount() > 1 ? 1 : 2);
            photoLayout = null;
            if (getCallingActivity() != null) {
                showWaitingDialog();
                TaskExecutor.getInstance().execute(new ImageProcessTask(handler, PhotoSession.getMode(),
                        FileUtils.createTimestampedFile(), null, false));
            }
        }
    }

    /**
     * Hands the processed photo back to the caller, also into the output uri it asked for.
     */
    void finishWithFile(File file) {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try {
                InputStream in = new FileInputStream(file);
                OutputStream out = getContentResolver().openOutputStream(output);
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public void onCameraOperationFailed(int errorCode) {
        ToastUtils.show(getApplicationContext(), R.string.cannot_connect_camera, Toast.LENGTH_SHORT);
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        ((TextView) findViewById(R.id.tv_brightness)).setText(String.valueOf(brightness));
        brightnessView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideBrightness);
        handler.postDelayed(hideBrightness, 1000);
    }

    private final Runnable hideBrightness = new Runnable() {
        @Override
        public void run() {
            brightnessView.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCameraSwitchStart() {
        findViewById(R.id.iv_switch).setEnabled(false);
    }

    @Override
    public void onCameraSwitched(int facingIndex) {
        findViewById(R.id.iv_switch).setEnabled(true);
        ApplicationPreference.setCameraId(facingIndex);
    }
}

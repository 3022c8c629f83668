package com.nordetix.selfiecamera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.filter.opengl.callback.CaptureCallback;
import com.nordetix.kik.R;
import com.nordetix.moreapp.util.TaskExecutor;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.PhotoGridPage.NewCollagePhotoSelectActivity;
import com.nordetix.selfiecamera.bean.FilterManager;
import com.nordetix.selfiecamera.bean.OnCameraOperationFailedListener;
import com.nordetix.selfiecamera.bean.PhotoLayout;
import com.nordetix.selfiecamera.bean.PhotoPane;
import com.nordetix.selfiecamera.bean.PhotoPaneRoot;
import com.nordetix.selfiecamera.bean.PhotoSession;
import com.nordetix.selfiecamera.fragment.FilterFragment;
import com.nordetix.selfiecamera.fragment.MoreCallback;
import com.nordetix.selfiecamera.fragment.MoreFragment;
import com.nordetix.selfiecamera.fragment.OnPanelListener;
import com.nordetix.selfiecamera.fragment.RatioCallback;
import com.nordetix.selfiecamera.fragment.RatioListFragment;
import com.nordetix.selfiecamera.fragment.StickerListFragment;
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
 * Its panels (1 filters, 2 live stickers, 3 ratio and layout, 4 more) show one at a time; panel 0
 * is the main controls alone. A multi-pane layout is taken pane by pane, each at its pane's ratio.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        OnCameraOperationFailedListener, BrightnessListener, CameraChangedListener,
        OnPanelListener, RatioCallback, MoreCallback {

    CameraLayout cameraLayout;
    private final Handler handler = new MainHandler(this);
    private TextView countdownView;
    private View brightnessView;
    private int countdown;
    private PhotoLayout photoLayout;
    private PhotoPaneRoot paneRoot;
    private Fragment[] panels;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cameraLayout = findViewById(R.id.camera);
        cameraLayout.setOnCameraViewLayoutChangedListener(new MainLayoutListener(this));
        cameraLayout.setOnCameraOperationFailedListener(this);
        cameraLayout.setOnBrightnessChangedListener(this);
        cameraLayout.setOnCameraChangedListener(this);
        cameraLayout.setCameraId(ApplicationPreference.getCameraId());
        cameraLayout.setFlashLightMode(ApplicationPreference.getFlashLightMode());
        cameraLayout.setLomoEnable(ApplicationPreference.isLomoEnable());
        cameraLayout.setCurrentFilter(FilterManager.getCurrentFilter());
        countdownView = findViewById(R.id.tv_attention);
        brightnessView = findViewById(R.id.rela_brightness);
        findViewById(R.id.shutter_view).setOnClickListener(this);
        findViewById(R.id.iv_switch).setOnClickListener(this);
        panels = new Fragment[]{FilterFragment.getInstance(), StickerListFragment.getInstance(),
                RatioListFragment.newInstance(cameraLayout.getCameraRatio()), MoreFragment.newInstance()};
        for (int id : new int[]{R.id.ib_filters, R.id.ib_sticker, R.id.iv_ratio, R.id.iv_more, R.id.ib_album}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Shows the given panel (added the first time) and hides the others.
     */
    @Override
    public void onPanelSelected(int panel) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < panels.length; i++) {
            if (i + 1 == panel && !panels[i].isAdded()) {
                transaction.add(R.id.fl_popwindow_contatiner, panels[i]);
            } else if (i + 1 == panel) {
                transaction.show(panels[i]);
            } else if (panels[i].isAdded()) {
                transaction.hide(panels[i]);
            }
        }
        transaction.commitNow();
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
            case R.id.ib_filters:
                onPanelSelected(1);
                break;
            case R.id.ib_sticker:
                onPanelSelected(2);
                break;
            case R.id.iv_ratio:
                onPanelSelected(3);
                break;
            case R.id.iv_more:
                onPanelSelected(4);
                break;
            case R.id.ib_album:
                startActivity(new Intent(this, NewCollagePhotoSelectActivity.class));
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
            photoLayout = paneRoot != null ? new PhotoLayout(paneRoot) : PhotoLayout.single(cameraLayout.getCameraRatio());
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
            showPane(0);
            ToastUtils.show(getApplicationContext(), R.string.capture_failed, Toast.LENGTH_SHORT);
            return;
        }
        photoLayout.setPhoto(photoLayout.getNextPane(), frame, request);
        if (photoLayout.getNextPane() >= 0) {
            // the next pane, the panes' space time later
            showPane(photoLayout.getNextPane());
            countdown = ApplicationPreference.getPhotoPanesSpaceTime();
            countdownTick.run();
        } else {
            PhotoSession.setLayout(photoLayout);
            PhotoSession.setMode(photoLayout.getPaneCount() > 1 ? 1 : 2);
            float ratio = photoLayout.getRatio();
            photoLayout = null;
            showPane(0);
            if (getCallingActivity() != null) {
                showWaitingDialog();
                TaskExecutor.getInstance().execute(new ImageProcessTask(handler, PhotoSession.getMode(),
                        FileUtils.createTimestampedFile(), null, false));
            } else {
                openPreview(frame, request, ratio);
            }
        }
    }

    /**
     * The preview processes the photo itself; a single photo is shown at once from a quick
     * processing of its frame.
     */
    private void openPreview(Bitmap frame, PhotoRequest request, float ratio) {
        if (PhotoSession.getMode() == 2) {
            try {
                PhotoSession.setPreviewBitmap(ImageProcessTask.process(frame, request));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("from", MainActivity.class.getName());
        intent.putExtra("photo_ratio", ratio);
        startActivityForResult(intent, 1);
    }

    /**
     * The preview gives back a pane to take again: the other panes keep their photos, and the
     * preview opens again once the pane is taken.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_CANCELED && data != null && data.hasExtra("canceled_pane")) {
            PhotoPane canceled = (PhotoPane) data.getSerializableExtra("canceled_pane");
            photoLayout = (PhotoLayout) PhotoSession.getLayout();
            PhotoPane[] panes = photoLayout.getPaneRoot().getPanes();
            for (int i = 0; i < panes.length; i++) {
                if (panes[i].getRect(1, 1).equals(canceled.getRect(1, 1))) {
                    photoLayout.setPhoto(i, null, null);
                    showPane(i);
                }
            }
        }
    }

    /**
     * With a pane layout, frames the preview to the pane and marks the pane on a map of the layout
     * in the preview's corner.
     */
    private void showPane(int pane) {
        if (paneRoot == null) {
            return;
        }
        PhotoPane[] panes = paneRoot.getPanes();
        cameraLayout.setRatio(panes[pane].getRatio());
        Bitmap overlay = Bitmap.createBitmap(360, Math.round(360 * panes[pane].getRatio()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        for (int i = 0; i < panes.length; i++) {
            RectF rect = panes[i].getRect(60, Math.round(60 * paneRoot.getRatio()));
            rect.offset(12, 12);
            paint.setStyle(i == pane ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
        cameraLayout.setPreviewOverlay(overlay);
    }

    @Override
    public void setRatio(float ratio) {
        paneRoot = null;
        photoLayout = null;
        cameraLayout.setPreviewOverlay(null);
        cameraLayout.setRatio(ratio);
    }

    @Override
    public void setPaneRoot(PhotoPaneRoot root) {
        paneRoot = root;
        photoLayout = null;
        showPane(0);
    }

    /** The panel keeps the panes' space time, which the capture reads. */
    @Override
    public void onTimerClicked() {
    }

    @Override
    public void showPanel(int panel) {
        onPanelSelected(panel);
    }

    @Override
    public void onFlashModeChanged(int mode) {
        cameraLayout.setFlashLightMode(mode);
    }

    /** The shutter reads the delay when pressed. */
    @Override
    public void onDelayChanged(int seconds) {
    }

    @Override
    public void onLomoChanged(boolean enabled) {
        cameraLayout.setLomoEnable(enabled);
    }

    /** The panel opens the settings itself. */
    @Override
    public void onSettingClicked() {
    }

    /** The more panel has no camera button; the camera switch is iv_switch. */
    @Override
    public void onCameraIdChanged(int facingIndex) {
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

package com.nordetix.selfiecamera.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nordetix.selfiecamera.sticker.StickerView;

/**
 * The editor's save button: renders the filtered photo with its stickers in the background,
 * writes it to the save file and turns the button into share. On the preview, the save-or-share
 * button in save mode: saves as the save button does.
 */
class SaveClickListener implements View.OnClickListener, Runnable {
    final ImagePostProductionActivity activity;
    final PreviewActivity preview;

    SaveClickListener(ImagePostProductionActivity activity) {
        this.activity = activity;
        this.preview = null;
    }

    SaveClickListener(PreviewActivity preview) {
        this.activity = null;
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        if (preview != null) {
            preview.requestSave();
        } else {
            activity.processInBackground(this);
        }
    }

    @Override
    public void run() {
        try {
            Bitmap result = activity.renderFilteredBitmap().copy(Bitmap.Config.ARGB_8888, true);
            // the stickers are laid out on the photo's shown size
            StickerView stickerView = activity.stickerView;
            Canvas canvas = new Canvas(result);
            canvas.scale((float) result.getWidth() / stickerView.getWidth(),
                    (float) result.getHeight() / stickerView.getHeight());
            stickerView.draw(canvas);
            activity.saveBitmap(result, activity.saveFile);
        } catch (Exception e) {
            e.printStackTrace();
            activity.onLoadFailed(activity.saveFile.getPath());
            return;
        }
        activity.modified = false;
        activity.onSaveComplete();
        activity.updateSaveState(true);
    }
}

package com.quanero.duiduigo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.ralvonia.api.utils.ToastUtil;

import com.quanero.duiduigo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video for the task, progress, duty and log screens. The recording is done by the
 * system's camera app; the video is copied to a file of this app, whose path goes back under
 * "path" with RESULT_OK. Without a camera app, or when the recording is cancelled, nothing is
 * returned.
 */
public class CameraActivity extends BaseActivity {
    private static final int REQUEST_CODE_CAPTURE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // After a recreation the capture request is still pending and its result will arrive.
        // Starting it again would open a second recording.
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Without this check, startActivityForResult would throw ActivityNotFoundException when no
        // app handles video capture.
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast(mContext, "没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        Uri video = data.getData();
        showLoading("处理中...");
        // The copy runs off the UI thread. The dialog, the result and finish all go back through
        // runOnUiThread.
        new Thread(() -> {
            File file = copyToFile(video);
            runOnUiThread(() -> {
                dismissLoading();
                if (file == null) {
                    ToastUtil.showToast(mContext, "视频保存失败");
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
                }
                finish();
            });
        }).start();
    }

    /**
     * Copies the recorded video into the app's cache folder; null when it cannot be read.
     */
    private File copyToFile(Uri video) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp in the name keeps one recording from overwriting another.
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(video);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}

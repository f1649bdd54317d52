package com.galsafen.imlibrary.function.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or records a video with the device camera. Returns result code 100 with
 * "PhotoPath" or 101 with "VideoPath" (a file in the app's external files dir); cancel gives
 * RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    public static final int RESULT_PHOTO = 100;
    public static final int RESULT_VIDEO = 101;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(button("拍照", () -> capture(MediaStore.ACTION_IMAGE_CAPTURE, REQUEST_PHOTO)));
        root.addView(button("录像", () -> capture(MediaStore.ACTION_VIDEO_CAPTURE, REQUEST_VIDEO)));
        root.addView(button("取消", this::finish));
        setContentView(root);
    }

    private Button button(String text, Runnable action) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(v -> action.run());
        return b;
    }

    private void capture(String action, int requestCode) {
        Intent intent = new Intent(action);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == REQUEST_PHOTO) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = newFile(Environment.DIRECTORY_PICTURES, "IMG_", ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_PHOTO, new Intent().putExtra("PhotoPath", file.getAbsolutePath()));
                finish();
            } else if (requestCode == REQUEST_VIDEO && data.getData() != null) {
                File file = newFile(Environment.DIRECTORY_MOVIES, "VID_", ".mp4");
                copy(data.getData(), file);
                setResult(RESULT_VIDEO, new Intent().putExtra("VideoPath", file.getAbsolutePath()));
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, "保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private File newFile(String type, String prefix, String suffix) {
        File dir = getExternalFilesDir(type);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    private void copy(Uri uri, File file) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}

package com.galsafen.imlibrary.function.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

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
    /** The file the camera app writes the photo to (EXTRA_OUTPUT); kept across a recreation. */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("PhotoPath") != null) {
            photoFile = new File(savedInstanceState.getString("PhotoPath"));
        }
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
        if (requestCode == REQUEST_PHOTO) {
            photoFile = newFile(Environment.DIRECTORY_PICTURES, "IMG_", ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("PhotoPath", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // with EXTRA_OUTPUT the camera app may return no data for a photo
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_PHOTO) {
                setResult(RESULT_PHOTO, new Intent().putExtra("PhotoPath", photoFile.getAbsolutePath()));
                finish();
            } else if (requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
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

/*
 * Opens the custom camera screen, CameraActivity, once storage, audio and camera permissions are
 * held, and sends what it returns as outgoing chat messages. A photo path comes back with result
 * code 100. It is compressed with Luban, then sent as an image message and added to
 * ImageViewHolder. A video path comes back with result code 101 and is sent as it is.
 * videoFileCompress holds a separate low-quality video compression path that shows a shared
 * progress dialog while it runs.
 */
package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galsafen.im_middleware.ForegroundCallbacks;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.video.CameraActivity;
import com.galsafen.imlibrary.util.Util;
import com.galsafen.imlibrary.util.VideoCommpressUtil;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍视频.
 *
 */
public class ShotAction extends BaseAction {

    /**
     * Created on the first compression start and then reused. It is dismissed on success or
     * failure.
     */
    ProgressDialog progressDialog = null;

    public ShotAction(Fragment fragment) {
        // 16 is the same request code that @AfterPermissionGranted and onPermissionsGranted use
        // below.
        super(R.drawable.message_plus_video_selector, R.string.panel_video, fragment,
                16);
    }

    @Override
    public void onClick() {
        //使用自定义相机获取视频
        startCheckActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends only on the result code set by CameraActivity: 100 means a photo and
        // 101 means a video. requestCode is not checked.
        if (resultCode == 100) {
            String path = data.getStringExtra("PhotoPath");
            imageFileCompress(path);
        } else if (resultCode == 101) {
            String path = data.getStringExtra("VideoPath");

            // The recorded video goes through the container proxy without compression, and its
            // path is also registered with VideoViewHolder.
            getContainer().proxy.sendMessage(MessageBuilder.createVideoMessage(path, MsgDirectionEnum.Out));
            VideoViewHolder.addVideoMessage(path);
        }
    }

    /**
     * 压缩图片
     */
    private void imageFileCompress(String path) {
        // Luban leaves images below 200 KB uncompressed. Output is written to the "Achinafree"
        // save folder, and the callbacks below fire after launch().
        Luban.with(getActivity())
                .load(path)
                .ignoreBy(200)
                .setTargetDir(VideoCommpressUtil.getSaveFolder("Achinafree").getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The path sent is that of the file Luban hands back, not the camera's
                        // original path.
                        getContainer().proxy.sendMessage(MessageBuilder.createImageMessage(file.getPath(), MsgDirectionEnum.Out));

                        ImageViewHolder.addImageMessage(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged and shown in a toast. No message is
                        // sent.
                        Log.e(ForegroundCallbacks.TAG, "图片压缩失败", e);
                        Toast.makeText(getActivity(), "图片压缩失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * 压缩视频
     */
    private void videoFileCompress(String path) {

        // The name is VID_ followed by a date_time stamp to the second, then .mp4. Two
        // compressions started in the same second therefore get the same destination.
        String destPath = VideoCommpressUtil.getSaveFolder("Achinafree").getAbsolutePath() + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", VideoCommpressUtil.getLocale(getActivity())).format(new Date()) + ".mp4";

        VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // Built only once. Later starts call show() again on the same instance.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog.show(getActivity(), "压缩", "压缩中...");
                }
                progressDialog.show();
                String text = "Start at: " + new SimpleDateFormat("HH:mm:ss", VideoCommpressUtil.getLocale(getActivity())).format(new Date()) + "\n";
                // Appends a start-time line through Util.writeFile.
                Util.writeFile(getActivity(), text);

            }

            @Override
            public void onSuccess() {
                Log.e(ForegroundCallbacks.TAG, "压缩成功onSuccess: " + destPath);
                // Sends the compressed file at destPath, not the source path.
                getContainer().proxy.sendMessage(MessageBuilder.createVideoMessage(destPath, MsgDirectionEnum.Out));
                VideoViewHolder.addVideoMessage(destPath);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail() {
                // Failure only closes the dialog. Nothing is sent.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onProgress(float percent) {
            }
        });

    }

    /**
     * EasyPermissions calls this method again after request 16 is granted in full.
     */
    @AfterPermissionGranted(16)
    private void startCheckActivity() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            EasyPermissions.requestPermissions(mFragment, "需要相关权限", 16, perms);
        } else {
            Intent intent = new Intent(mFragment.getActivity(), CameraActivity.class);
            // The request code is 1. onActivityResult tells photos from videos by result code
            // instead.
            mFragment.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Also opens the camera, but only for request 16.
        if (16 == requestCode) {
            // 跳转自定义照相界面
            Intent intent = new Intent(mFragment.getActivity(), CameraActivity.class);
            mFragment.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}

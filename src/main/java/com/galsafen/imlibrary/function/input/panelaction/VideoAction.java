/*
 * Lets the user pick up to three existing videos and sends each one as an outgoing video message.
 * Clicking first checks read-storage permission under request code 256. Once it is held,
 * VideoPickActivity opens, and the paths it returns in "ResultPickVideo" are sent one by one and
 * added to VideoViewHolder.
 */
package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.picker.activity.VideoPickActivity;
import com.galsafen.imlibrary.function.picker.filter.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoAction extends BaseAction {
    public VideoAction(Fragment fragment) {
        super(R.drawable.message_plus_audio_selector, R.string.panel_audio, fragment, 256);
    }

    @Override
    public void onClick() {
        startVideoActivity();
    }

    @AfterPermissionGranted(256)
    private void startVideoActivity() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            // If the permission is missing, the request is made here. The picker opens after the
            // grant, through @AfterPermissionGranted or onPermissionsGranted.
            EasyPermissions.requestPermissions(mFragment, "需要打开存储权限", 256, perms);
        } else {
            checkVideo();
        }
    }

    private void checkVideo() {
        Intent intent = new Intent(mFragment.getContext(), VideoPickActivity.class);
        // Hides the camera option in the picker, so only stored videos can be chosen.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", 3);
        mFragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result can arrive with no data. In that case nothing is sent.
        if (data == null) {
            return;
        }
        ArrayList<VideoFile> videoFiles = data.getParcelableArrayListExtra("ResultPickVideo");
        if (null != videoFiles) {
            // Sends one message per chosen file, in the order the picker listed them.
            for (VideoFile videoFile : videoFiles) {
                String path = videoFile.getPath();
                getContainer().proxy.sendMessage(MessageBuilder.createVideoMessage(path, MsgDirectionEnum.Out));
                VideoViewHolder.addVideoMessage(path);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker for any granted request code, not only 256.
        checkVideo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}

package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.mediapicker.PickerActivity;
import com.galsafen.imlibrary.function.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 相册: picks up to 9 pictures and sends each as an image message.
 */
public class ImgAction extends BaseAction {
    private static final int PERMISSION_CODE = 32;

    public ImgAction(Fragment fragment) {
        super(R.drawable.message_plus_photo_selector, "相册", fragment, PERMISSION_CODE);
    }

    @Override
    public void onClick() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            pickImages();
        } else {
            EasyPermissions.requestPermissions(mFragment, "需要打开存储权限", PERMISSION_CODE, perms);
        }
    }

    private void pickImages() {
        Intent intent = new Intent(mFragment.getContext(), PickerActivity.class)
                .putExtra(PickerActivity.SELECT_MODE, PickerActivity.PICKER_IMAGE)
                .putExtra(PickerActivity.MAX_SELECT_COUNT, 9);
        mFragment.startActivityForResult(intent, getIndex());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Media> selected = data.getParcelableArrayListExtra(PickerActivity.SELECT_RESULT);
        if (selected == null) {
            return;
        }
        for (Media media : selected) {
            getContainer().proxy.sendMessage(MessageBuilder.createImageMessage(media.path, MsgDirectionEnum.Out));
            ImageViewHolder.addImageMessage(media.path);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        pickImages();
    }
}

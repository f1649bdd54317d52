package com.galsafen.imlibrary.function.input.panelaction;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.core.session.Container;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.List;

/**
 * One button of the input panel's action area. Its index in the action list is also the request
 * code its activity results come back with (see InputPanel.onActivityResult).
 */
public abstract class BaseAction {

    private final int iconResId;
    private final int titleId;
    private CharSequence title;
    protected Fragment mFragment;
    private final int permissionCode;
    protected SpeechRecognizer mIat;
    private int index;
    private Container container;

    protected BaseAction(int iconResId, int titleId, Fragment fragment, int permissionCode) {
        this.iconResId = iconResId;
        this.titleId = titleId;
        this.mFragment = fragment;
        this.permissionCode = permissionCode;
    }

    protected BaseAction(int iconResId, int titleId, Fragment fragment, int permissionCode, SpeechRecognizer mIat) {
        this(iconResId, titleId, fragment, permissionCode);
        this.mIat = mIat;
    }

    /**
     * For actions whose title is plain text rather than a string resource.
     */
    protected BaseAction(int iconResId, CharSequence title, Fragment fragment, int permissionCode) {
        this(iconResId, 0, fragment, permissionCode);
        this.title = title;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public CharSequence getTitle() {
        return title != null ? title : mFragment.getString(titleId);
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public Activity getActivity() {
        return mFragment.getActivity();
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

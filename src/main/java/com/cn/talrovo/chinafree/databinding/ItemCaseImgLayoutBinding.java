/*
 * Wraps the item_case_img_layout layout, whose root is a single ImageView with no children to look
 * up, so bind only checks and casts the given view. inflate creates the view, optionally attaches
 * it to the parent, and returns the wrapped root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemCaseImgLayoutBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemCaseImgLayoutBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaseImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaseImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_case_img_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaseImgLayoutBinding bind(@NonNull View rootView) {
        // The layout has no child IDs to verify, so a null root is the only failure reported here;
        // a root that is not an ImageView fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCaseImgLayoutBinding((ImageView) rootView);
    }
}

/*
 * Binds the item_yyjc_me_options layout, whose root is a RadiusFrameLayout, to its describe and
 * title text views. Callers either inflate the layout here or hand an existing root to bind; both
 * paths end in bind, which resolves the two children and throws if either is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemYyjcMeOptionsBinding implements ViewBinding {
    @NonNull
    private final RadiusFrameLayout rootView;

    @NonNull
    public final TextView describe;

    @NonNull
    public final TextView title;

    private ItemYyjcMeOptionsBinding(@NonNull RadiusFrameLayout rootView, @NonNull TextView describe,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.describe = describe;
        this.title = title;
    }

    @Override
    @NonNull
    public RadiusFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYyjcMeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent, so the returned root is detached and
        // has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYyjcMeOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_yyjc_me_options, parent, false);
        // Attaching requires a non-null parent, as addView is called on it; the root is added
        // after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYyjcMeOptionsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.describe;
            TextView describe = rootView.findViewById(id);
            if (describe == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root itself is not looked up; it is cast to RadiusFrameLayout, which throws
            // ClassCastException for any other root type.
            return new ItemYyjcMeOptionsBinding((RadiusFrameLayout) rootView, describe, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_zddw_yuan layout, whose root is a RadiusRelativeLayout, to seven looked-up child
 * views plus the root itself. inflate builds the tree and delegates to bind, which finds each
 * child by ID, stops at the first missing one and throws with its resource name, and otherwise
 * fills the private constructor. rrlRoot and getRoot refer to the same view object, so either
 * reaches the whole item.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemZddwYuanBinding implements ViewBinding {
    @NonNull
    private final RadiusRelativeLayout rootView;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final RadiusLinearLayout rllDelete;

    @NonNull
    public final RadiusLinearLayout rllEdit;

    /**
     * Same object as rootView; bind fills it from a cast of the root rather than a findViewById
     * lookup.
     */
    @NonNull
    public final RadiusRelativeLayout rrlRoot;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDwAddress;

    @NonNull
    public final TextView tvDwName;

    @NonNull
    public final TextView tvXz;

    private ItemZddwYuanBinding(@NonNull RadiusRelativeLayout rootView,
            @NonNull LinearLayout llOperation, @NonNull RadiusLinearLayout rllDelete,
            @NonNull RadiusLinearLayout rllEdit, @NonNull RadiusRelativeLayout rrlRoot,
            @NonNull TextView tvDistance, @NonNull TextView tvDwAddress,
            @NonNull TextView tvDwName, @NonNull TextView tvXz) {
        this.rootView = rootView;
        this.llOperation = llOperation;
        this.rllDelete = rllDelete;
        this.rllEdit = rllEdit;
        this.rrlRoot = rrlRoot;
        this.tvDistance = tvDistance;
        this.tvDwAddress = tvDwAddress;
        this.tvDwName = tvDwName;
        this.tvXz = tvXz;
    }

    @Override
    @NonNull
    public RadiusRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZddwYuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZddwYuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the new root; parent, when given, only supplies layout
        // parameters at this step.
        View root = inflater.inflate(R.layout.item_zddw_yuan, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZddwYuanBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookup order sets which ID is reported: with rll_edit and tv_xz both missing, rll_edit
        // is named.
        missingId: {
            id = R.id.ll_operation;
            LinearLayout llOperation = rootView.findViewById(id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.rll_delete;
            RadiusLinearLayout rllDelete = rootView.findViewById(id);
            if (rllDelete == null) {
                break missingId;
            }

            id = R.id.rll_edit;
            RadiusLinearLayout rllEdit = rootView.findViewById(id);
            if (rllEdit == null) {
                break missingId;
            }

            // The root needs no lookup because it is the view passed in; the cast throws
            // ClassCastException for any other root type, before any later lookup runs. id still
            // holds rll_edit's value here, but nothing breaks at this step, so that value is never
            // reported from it.
            RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_dw_address;
            TextView tvDwAddress = rootView.findViewById(id);
            if (tvDwAddress == null) {
                break missingId;
            }

            id = R.id.tv_dw_name;
            TextView tvDwName = rootView.findViewById(id);
            if (tvDwName == null) {
                break missingId;
            }

            id = R.id.tv_xz;
            TextView tvXz = rootView.findViewById(id);
            if (tvXz == null) {
                break missingId;
            }

            // The root is cast a second time here; both casts yield the same reference that
            // rrlRoot holds.
            return new ItemZddwYuanBinding((RadiusRelativeLayout) rootView, llOperation, rllDelete,
                    rllEdit, rrlRoot, tvDistance, tvDwAddress, tvDwName, tvXz);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

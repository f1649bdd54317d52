/*
 * Binds the item_zddw layout, with a RelativeLayout root, to eight child views: two image views
 * and six text views, two of which are RadiusTextView. inflate produces the tree and delegates to
 * bind, which resolves every child by ID in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first ID not found. Callers then reach the children through the
 * public final fields and the root through getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemZddwBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivNav;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDwAddress;

    @NonNull
    public final TextView tvDwName;

    @NonNull
    public final TextView tvFzr;

    /**
     * tvXz and tvYasl are typed as RadiusTextView, so the assignment from findViewById in bind
     * casts to that type; a plain TextView at those IDs would throw ClassCastException.
     */
    @NonNull
    public final RadiusTextView tvXz;

    @NonNull
    public final RadiusTextView tvYasl;

    private ItemZddwBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
            @NonNull ImageView ivNav, @NonNull TextView tvDistance, @NonNull TextView tvDwAddress,
            @NonNull TextView tvDwName, @NonNull TextView tvFzr, @NonNull RadiusTextView tvXz,
            @NonNull RadiusTextView tvYasl) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivNav = ivNav;
        this.tvDistance = tvDistance;
        this.tvDwAddress = tvDwAddress;
        this.tvDwName = tvDwName;
        this.tvFzr = tvFzr;
        this.tvXz = tvXz;
        this.tvYasl = tvYasl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZddwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZddwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own, so this call always gets the new root back;
        // attachment, if requested, follows by hand.
        View root = inflater.inflate(R.layout.item_zddw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZddwBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups go iv_call, iv_nav, tv_distance, tv_dw_address, tv_dw_name, tv_fzr, tv_xz,
        // tv_yasl; with tv_fzr and tv_yasl both absent, the break at tv_fzr fires first and tv_fzr
        // is reported.
        missingId: {
            id = R.id.iv_call;
            ImageView ivCall = rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_nav;
            ImageView ivNav = rootView.findViewById(id);
            if (ivNav == null) {
                break missingId;
            }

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

            id = R.id.tv_fzr;
            TextView tvFzr = rootView.findViewById(id);
            if (tvFzr == null) {
                break missingId;
            }

            id = R.id.tv_xz;
            RadiusTextView tvXz = rootView.findViewById(id);
            if (tvXz == null) {
                break missingId;
            }

            id = R.id.tv_yasl;
            RadiusTextView tvYasl = rootView.findViewById(id);
            if (tvYasl == null) {
                break missingId;
            }

            return new ItemZddwBinding((RelativeLayout) rootView, ivCall, ivNav, tvDistance,
                    tvDwAddress, tvDwName, tvFzr, tvXz, tvYasl);
        }
        // Only reachable by a break, so id is always the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

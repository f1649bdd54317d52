/*
 * Binds the item_znzh_zhdd layout, whose root is a RadiusRelativeLayout, to eleven child views: an
 * image view, a linear layout, six text views and three RadiusTextView fields. inflate builds the
 * tree and hands its root to bind, which looks up each child by ID in a fixed order, throws a
 * NullPointerException naming the first missing ID, and otherwise passes all eleven to the private
 * constructor. The resulting holder keeps only final references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemZnzhZhddBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RadiusRelativeLayout, so callers can use that class's methods
     * without a cast.
     */
    @NonNull
    private final RadiusRelativeLayout rootView;

    @NonNull
    public final ImageView ivAjlx;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLevelTips;

    /**
     * tvStatus, tvType and tvXydj are RadiusTextView rather than TextView; the layout must hold
     * that class at those IDs or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RadiusTextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RadiusTextView tvType;

    @NonNull
    public final RadiusTextView tvXydj;

    private ItemZnzhZhddBinding(@NonNull RadiusRelativeLayout rootView,
            @NonNull ImageView ivAjlx, @NonNull LinearLayout llTitle, @NonNull TextView tvAddress,
            @NonNull TextView tvDescribe, @NonNull TextView tvLevel,
            @NonNull TextView tvLevelTips, @NonNull RadiusTextView tvStatus,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RadiusTextView tvType,
            @NonNull RadiusTextView tvXydj) {
        this.rootView = rootView;
        this.ivAjlx = ivAjlx;
        this.llTitle = llTitle;
        this.tvAddress = tvAddress;
        this.tvDescribe = tvDescribe;
        this.tvLevel = tvLevel;
        this.tvLevelTips = tvLevelTips;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvXydj = tvXydj;
    }

    @Override
    @NonNull
    public RadiusRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZnzhZhddBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attachment; the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZnzhZhddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is not told to attach, so it returns the new root that bind needs; parent, if
        // non-null, still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_znzh_zhdd, parent, false);
        if (attachToParent) {
            // This branch needs parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZnzhZhddBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Eleven lookups, stopping at the first null; for example, if tv_level and tv_xydj are
        // both absent, tv_level is reported because it comes fifth and tv_xydj last.
        missingId: {
            id = R.id.iv_ajlx;
            ImageView ivAjlx = rootView.findViewById(id);
            if (ivAjlx == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_level_tips;
            TextView tvLevelTips = rootView.findViewById(id);
            if (tvLevelTips == null) {
                break missingId;
            }

            id = R.id.tv_status;
            RadiusTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            RadiusTextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_xydj;
            RadiusTextView tvXydj = rootView.findViewById(id);
            if (tvXydj == null) {
                break missingId;
            }

            // Reached only when all eleven children were found; the cast of the root throws
            // ClassCastException if the layout's root is not a RadiusRelativeLayout.
            return new ItemZnzhZhddBinding((RadiusRelativeLayout) rootView, ivAjlx, llTitle,
                    tvAddress, tvDescribe, tvLevel, tvLevelTips, tvStatus, tvTime, tvTitle, tvType,
                    tvXydj);
        }
        // Only a break reaches here, so id is the ID whose lookup failed; its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

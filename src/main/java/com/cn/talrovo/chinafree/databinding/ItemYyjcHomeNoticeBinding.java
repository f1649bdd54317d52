/*
 * Ties the views of the item_yyjc_home_notice layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds each required child by ID, throws on the first one
 * missing, and otherwise passes all seven to the private constructor. The root must be a
 * LinearLayout, since bind casts it. The holder keeps only these final references and makes no
 * later lookups.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;
import com.youth.banner.Banner;

public final class ItemYyjcHomeNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RadiusLinearLayout rllNotice;

    @NonNull
    public final LinearLayout llBanner;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView tvLx;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemYyjcHomeNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull RadiusLinearLayout rllNotice, @NonNull TextView tvLx, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull LinearLayout llBanner, @NonNull Banner banner) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rllNotice = rllNotice;
        this.tvLx = tvLx;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.llBanner = llBanner;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYyjcHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYyjcHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root instead of the parent; a
        // non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_yyjc_home_notice, parent, false);
        // attachToParent set to true needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYyjcHomeNoticeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookup order decides which ID is reported when several are absent: with iv_image and
        // banner both missing, the first break fires at iv_image.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rll_notice;
            RadiusLinearLayout rllNotice = rootView.findViewById(id);
            if (rllNotice == null) {
                break missingId;
            }

            id = R.id.tv_lx;
            TextView tvLx = rootView.findViewById(id);
            if (tvLx == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.ll_banner;
            LinearLayout llBanner = rootView.findViewById(id);
            if (llBanner == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemYyjcHomeNoticeBinding((LinearLayout) rootView, ivImage, rllNotice, tvLx,
                    tvName, tvTime, llBanner, banner);
        }
        // Only a break reaches here; getResourceName turns the failing numeric ID into its full
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

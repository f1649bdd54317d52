/*
 * Binds the item_znzh_police_statistics layout, whose root is a RadiusLinearLayout, to a
 * RadiusTextView for the type and text views for content and title. inflate builds the tree and
 * calls bind, which finds the three children by ID in that order, throws a NullPointerException
 * naming the first one absent, and otherwise stores them in the final fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemZnzhPoliceStatisticsBinding implements ViewBinding {
    @NonNull
    private final RadiusLinearLayout rootView;

    /**
     * Typed as RadiusTextView, so the view at rtv_type must be one; the assignment from
     * findViewById throws ClassCastException otherwise.
     */
    @NonNull
    public final RadiusTextView rtvType;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemZnzhPoliceStatisticsBinding(@NonNull RadiusLinearLayout rootView,
            @NonNull RadiusTextView rtvType, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rtvType = rtvType;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZnzhPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no attachment and no container layout parameters on the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZnzhPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here lets inflate return the new root for bind; attaching follows below
        // when requested.
        View root = inflater.inflate(R.layout.item_znzh_police_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZnzhPoliceStatisticsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // With rtv_type and tv_title both missing, the break at rtv_type fires first and rtv_type
        // is reported.
        missingId: {
            id = R.id.rtv_type;
            RadiusTextView rtvType = rootView.findViewById(id);
            if (rtvType == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemZnzhPoliceStatisticsBinding((RadiusLinearLayout) rootView, rtvType,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

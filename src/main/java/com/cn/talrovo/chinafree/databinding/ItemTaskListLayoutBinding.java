/*
 * Binds item_task_list_layout, a LinearLayout root holding a RadiusTextView and two TextViews.
 * inflate builds the tree without attaching through the inflater. bind then finds rtv_status_deal,
 * tv_info and tv_status in turn. The first miss breaks to the error path; otherwise the root is
 * cast and the binding constructed.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the com.aries RadiusTextView; bind casts the found view to this type.
   */
  @NonNull
  public final RadiusTextView rtvStatusDeal;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  private ItemTaskListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView rtvStatusDeal, @NonNull TextView tvInfo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rtvStatusDeal = rtvStatusDeal;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rtv_status_deal;
      RadiusTextView rtvStatusDeal = (RadiusTextView) rootView.findViewById(id);
      if (rtvStatusDeal == null) {
        break missingId;
      }

      // tv_info and tv_status come from the yyjc R class, while rtv_status_deal uses the package's
      // own R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new ItemTaskListLayoutBinding((LinearLayout) rootView, rtvStatusDeal, tvInfo,
          tvStatus);
    }
    // id still holds the failed lookup; if only tv_status is absent, the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

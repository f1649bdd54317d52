/*
 * Binds a list row with a LinearLayout root holding a delete icon, a RadiusTextView and two
 * TextViews. inflate builds the row without attaching, optionally adds it to parent, and calls
 * bind, which resolves the four IDs in order and throws a NullPointerException naming the first
 * one not found. Three IDs come from this module's R and one from another library's R class.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Binds R.layout.item_report_out_car with a LinearLayout root. The tv_name ID comes from
 * com.galsafen.imlibrary.R, so the layout must use that library's ID.
 */
public final class ItemReportOutCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadiusTextView rtvCph;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvName;

  private ItemReportOutCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RadiusTextView rtvCph, @NonNull TextView tvLx, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rtvCph = rtvCph;
    this.tvLx = tvLx;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned row is detached and has no layout parameters from a container.
   */
  @NonNull
  public static ItemReportOutCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemReportOutCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout parameters while keeping
    // the row root as the value bind works on.
    View root = inflater.inflate(R.layout.item_report_out_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOutCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rtv_cph;
      // The result of findViewById is assigned as a RadiusTextView, so a view of another type at
      // this ID throws a ClassCastException rather than taking the missing-view path.
      RadiusTextView rtvCph = rootView.findViewById(id);
      if (rtvCph == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root cast here requires a LinearLayout.
      return new ItemReportOutCarBinding((LinearLayout) rootView, ivDelete, rtvCph, tvLx, tvName);
    }
    // The name reported is for whichever ID was assigned last before the break, so an absent tv_lx
    // is reported even if tv_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

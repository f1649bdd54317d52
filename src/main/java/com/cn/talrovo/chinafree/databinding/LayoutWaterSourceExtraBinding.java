/*
 * Binds a LinearLayout-rooted layout holding six RadiusRelativeLayout containers and six
 * ImageViews, fmIcon through fmIcon5 and ivIcon through ivIcon5. inflate creates the tree from
 * R.layout.layout_water_source_extra and passes it to bind. bind resolves each child by id in
 * field order and either builds the binding or throws, naming the first missing id. The instance
 * holds only these thirteen references, counting the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six container fields and six image fields are all non-null on any constructed instance,
   * since bind checks each one before calling the private constructor.
   */
  @NonNull
  public final RadiusRelativeLayout fmIcon;

  @NonNull
  public final RadiusRelativeLayout fmIcon1;

  @NonNull
  public final RadiusRelativeLayout fmIcon2;

  @NonNull
  public final RadiusRelativeLayout fmIcon3;

  @NonNull
  public final RadiusRelativeLayout fmIcon4;

  @NonNull
  public final RadiusRelativeLayout fmIcon5;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  /**
   * The parameter order must line up with the call in bind: containers first, then images, each
   * group numbered from the unsuffixed one up to 5.
   */
  private LayoutWaterSourceExtraBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusRelativeLayout fmIcon, @NonNull RadiusRelativeLayout fmIcon1,
      @NonNull RadiusRelativeLayout fmIcon2, @NonNull RadiusRelativeLayout fmIcon3,
      @NonNull RadiusRelativeLayout fmIcon4, @NonNull RadiusRelativeLayout fmIcon5,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5) {
    this.rootView = rootView;
    this.fmIcon = fmIcon;
    this.fmIcon1 = fmIcon1;
    this.fmIcon2 = fmIcon2;
    this.fmIcon3 = fmIcon3;
    this.fmIcon4 = fmIcon4;
    this.fmIcon5 = fmIcon5;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_water_source_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup, so the code
    // after the block can report it.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.fmIcon;
      RadiusRelativeLayout fmIcon = rootView.findViewById(id);
      if (fmIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fmIcon1;
      RadiusRelativeLayout fmIcon1 = rootView.findViewById(id);
      if (fmIcon1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fmIcon2;
      RadiusRelativeLayout fmIcon2 = rootView.findViewById(id);
      if (fmIcon2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fmIcon3;
      RadiusRelativeLayout fmIcon3 = rootView.findViewById(id);
      if (fmIcon3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fmIcon4;
      RadiusRelativeLayout fmIcon4 = rootView.findViewById(id);
      if (fmIcon4 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fmIcon5;
      RadiusRelativeLayout fmIcon5 = rootView.findViewById(id);
      if (fmIcon5 == null) {
        break missingId;
      }

      // A view found under this id that is not an ImageView triggers ClassCastException at the
      // assignment instead of the missing-view path.
      id = com.talrovo.pnas.R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ivIcon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ivIcon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ivIcon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ivIcon4;
      ImageView ivIcon4 = rootView.findViewById(id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ivIcon5;
      ImageView ivIcon5 = rootView.findViewById(id);
      if (ivIcon5 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutWaterSourceExtraBinding((LinearLayout) rootView, fmIcon, fmIcon1, fmIcon2,
          fmIcon3, fmIcon4, fmIcon5, ivIcon, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5);
    }
    // For example, if fmIcon3 was absent, id holds that constant and the message ends with its
    // resource name, id/fmIcon3, after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the item_history layout into an object holding its RadiusRelativeLayout root and six child
 * views: one ImageView, four TextViews and one RadiusTextView. An instance is created either
 * through inflate, which builds the tree and calls bind, or through bind directly on a tree built
 * elsewhere. bind resolves each id in a fixed order and invokes the private constructor only after
 * all six lookups succeed. The fields are final and set once, so the binding is a fixed handle on
 * views that the caller then fills.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivReinforcements;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescribe;

  /**
   * tvLevel is typed as RadiusTextView, so the view with this id must be that class or a subclass.
   * Otherwise the generic findViewById cast in bind fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemHistoryBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull ImageView ivReinforcements, @NonNull TextView tvAddress,
      @NonNull TextView tvDescribe, @NonNull RadiusTextView tvLevel, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivReinforcements = ivReinforcements;
    this.tvAddress = tvAddress;
    this.tvDescribe = tvDescribe;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here so inflate returns the layout root rather than parent.
    // When attachToParent is true, the root is added to parent afterwards, and bind then runs on
    // that same root.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_reinforcements;
      ImageView ivReinforcements = rootView.findViewById(id);
      if (ivReinforcements == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_level;
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemHistoryBinding((RadiusRelativeLayout) rootView, ivReinforcements, tvAddress,
          tvDescribe, tvLevel, tvTitle, tvType);
    }
    // id still holds the lookup that failed. For example, if iv_reinforcements and tv_address are
    // found but tv_describe is not, the message names tv_describe's resource, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

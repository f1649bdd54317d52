/*
 * Exposes the arrow image and the tip and title text views of the item_exoert_first layout, whose
 * root is a RelativeLayout. Both inflate overloads end in bind. bind looks up the three IDs from
 * the app's R, in order, and returns the binding only when all three exist under the root.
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

import com.cn.talrovo.chinafree.R;

public final class ItemExoertFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvArrow;

  @NonNull
  public final TextView itemTvTip;

  @NonNull
  public final TextView itemTvTitle;

  private ItemExoertFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIvArrow,
      @NonNull TextView itemTvTip, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemIvArrow = itemIvArrow;
    this.itemTvTip = itemTvTip;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExoertFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExoertFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind then casts.
    View root = inflater.inflate(R.layout.item_exoert_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExoertFirstBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.item_iv_arrow;
      // A null here stops the lookups; item_tv_tip and item_tv_title are then never checked.
      ImageView itemIvArrow = rootView.findViewById(id);
      if (itemIvArrow == null) {
        break missingId;
      }

      id = R.id.item_tv_tip;
      TextView itemTvTip = rootView.findViewById(id);
      if (itemTvTip == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise a ClassCastException is thrown instead
      // of the missing-view NullPointerException.
      return new ItemExoertFirstBinding((RelativeLayout) rootView, itemIvArrow, itemTvTip,
          itemTvTitle);
    }
    // Only the first absent view is reported, named from id as set by the last assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

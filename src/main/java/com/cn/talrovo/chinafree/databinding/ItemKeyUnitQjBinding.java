/*
 * Binds the item_key_unit_qj layout: a LinearLayout root with an ImageView and two TextViews. bind
 * checks ivContent, tvCksj and tvTitle in that order and builds the binding only after all three
 * are found. The first absent one stops the search and is named in the thrown
 * NullPointerException.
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

import com.cn.talrovo.chinafree.R;

public final class ItemKeyUnitQjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvCksj;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that produces instances, and it always passes the root and
   * three non-null children.
   */
  private ItemKeyUnitQjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvCksj, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCksj = tvCksj;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyUnitQjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyUnitQjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_unit_qj, parent, false);
    if (attachToParent) {
      // Runs only on request and before bind, so a caller passing true gets a binding whose root
      // already sits in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyUnitQjBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_cksj;
      TextView tvCksj = rootView.findViewById(id);
      if (tvCksj == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemKeyUnitQjBinding((LinearLayout) rootView, ivContent, tvCksj, tvTitle);
    }
    // getResourceName turns the integer kept in id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

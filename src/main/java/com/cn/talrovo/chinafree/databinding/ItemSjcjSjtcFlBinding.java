/*
 * Holds typed references to the item_sjcj_sjtc_fl layout: a LinearLayout root, the iv_expand_fold
 * image, the ll_expand_fold container, a RecyclerView and a title. inflate builds the view tree
 * and hands the root to bind. bind casts the root, then finds the four children in order. It
 * throws NullPointerException with the resource name of the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjtcFlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivExpandFold;

  @NonNull
  public final LinearLayout llExpandFold;

  /**
   * Typed as RecyclerView, so the view with rv_list in the layout must be a RecyclerView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemSjcjSjtcFlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivExpandFold,
      @NonNull LinearLayout llExpandFold, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivExpandFold = ivExpandFold;
    this.llExpandFold = llExpandFold;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjtcFlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjtcFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_sjcj_sjtc_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjtcFlBinding bind(@NonNull View rootView) {
    // Written before each lookup so the catch-all message below names the child that was not
    // found.
    int id;
    missingId: {
      // The cast precedes all lookups, so a wrong root type fails with ClassCastException first.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_expand_fold;
      ImageView ivExpandFold = rootView.findViewById(id);
      if (ivExpandFold == null) {
        break missingId;
      }

      id = R.id.ll_expand_fold;
      LinearLayout llExpandFold = rootView.findViewById(id);
      if (llExpandFold == null) {
        break missingId;
      }

      // rv_list and tv_title ids come from another package's R class, while the expand/fold ids
      // come from the layout's own R.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSjcjSjtcFlBinding((LinearLayout) rootView, itemLayout, ivExpandFold,
          llExpandFold, rvList, tvTitle);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_bh_zzll layout: a checkbox, an expand/fold image, a nested RecyclerView and title
 * and content text views. The root LinearLayout is exposed twice, as getRoot and as llRoot.
 * inflate builds the tree and passes it to bind. bind resolves each child by id in field order and
 * throws, naming the first id not found, if any is missing. The RecyclerView is only bound here;
 * filling it with data is left to the caller.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemBhZzllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbXz;

  @NonNull
  public final ImageView ivExpandFold;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvListBhChild;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBhZzllBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbXz,
      @NonNull ImageView ivExpandFold, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvListBhChild, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbXz = cbXz;
    this.ivExpandFold = ivExpandFold;
    this.llRoot = llRoot;
    this.rvListBhChild = rvListBhChild;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBhZzllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBhZzllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added only when attachToParent is true. A null parent with
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_bh_zzll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBhZzllBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so a break leaves the id of the first missing view
    // for the exception message.
    missingId: {
      id = R.id.cb_xz;
      CheckBox cbXz = rootView.findViewById(id);
      if (cbXz == null) {
        break missingId;
      }

      id = R.id.iv_expand_fold;
      ImageView ivExpandFold = rootView.findViewById(id);
      if (ivExpandFold == null) {
        break missingId;
      }

      // llRoot is the root view itself, so it needs no lookup or null check, and it is the same
      // object getRoot returns. The cast runs before rv_list_bh_child is looked up, so a root that
      // is not a LinearLayout throws ClassCastException before the later views are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_list_bh_child;
      RecyclerView rvListBhChild = rootView.findViewById(id);
      if (rvListBhChild == null) {
        break missingId;
      }

      // Both text ids are read from the imlibrary R class, while the earlier ids use this module's
      // R.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and llRoot are passed as separate arguments but refer to one view, so changing
      // either one changes both.
      return new ItemBhZzllBinding((LinearLayout) rootView, cbXz, ivExpandFold, llRoot,
          rvListBhChild, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

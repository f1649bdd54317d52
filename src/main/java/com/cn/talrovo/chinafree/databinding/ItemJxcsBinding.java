/*
 * Binds item_jxcs, whose root is the project's SwipeLayout, to eleven child views: three
 * LinearLayouts, two ImageViews and six TextViews. Both inflate overloads build the tree and call
 * bind. bind runs the eleven lookups in a fixed order and leaves at the first miss, so only a
 * complete set reaches the private constructor. The root is then cast to SwipeLayout, which means
 * the layout's top element must be that class. The binding exposes final references and nothing
 * mutable.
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
import com.cn.talrovo.chinafree.widget.SwipeLayout;

public final class ItemJxcsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout itemDelete;

  @NonNull
  public final LinearLayout itemEdit;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvEdite;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order matches both the field order and the order in which bind looks up ids.
   * Adding a view means extending the fields, this constructor and bind together.
   */
  private ItemJxcsBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout itemDelete,
      @NonNull LinearLayout itemEdit, @NonNull ImageView ivCall, @NonNull ImageView ivNav,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddress, @NonNull TextView tvDelete,
      @NonNull TextView tvDeptName, @NonNull TextView tvEdite, @NonNull TextView tvLxr,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.ivCall = ivCall;
    this.ivNav = ivNav;
    this.llContent = llContent;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvDeptName = tvDeptName;
    this.tvEdite = tvEdite;
    this.tvLxr = tvLxr;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJxcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJxcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SwipeLayout root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_jxcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJxcsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in field-declaration order. For example, if item_edit is absent, the nine
      // later lookups are skipped and the exception names item_edit.
      id = R.id.item_delete;
      LinearLayout itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      LinearLayout itemEdit = rootView.findViewById(id);
      if (itemEdit == null) {
        break missingId;
      }

      // Ids here come from four R classes: this module's, com.cn.talrovo.chinafree.yyjc,
      // com.talrovo.pnas and com.galsafen.imlibrary; each must resolve to a view in item_jxcs.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_edite;
      TextView tvEdite = rootView.findViewById(id);
      if (tvEdite == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = rootView.findViewById(id);
      if (tvLxr == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups pass. A root that is not a SwipeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemJxcsBinding((SwipeLayout) rootView, itemDelete, itemEdit, ivCall, ivNav,
          llContent, tvAddress, tvDelete, tvDeptName, tvEdite, tvLxr, tvName);
    }
    // id is the first of the eleven ids whose lookup returned null. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

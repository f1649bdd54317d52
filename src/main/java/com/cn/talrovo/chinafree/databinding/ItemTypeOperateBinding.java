/*
 * Binds item_type_operate, a RadiusLinearLayout row with an image view, an edit text and a label,
 * to typed fields. inflate creates the tree and hands the root to bind. bind finds the three
 * children by id in order and throws, naming the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemTypeOperateBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RadiusEditText retNum;

  @NonNull
  public final TextView tvTypeName;

  private ItemTypeOperateBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull RadiusEditText retNum,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.retNum = retNum;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked, and it needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_type_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeOperateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_check, ret_num, tv_type_name, and the first null result breaks
    // out with id still set to that view's id.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ret_num;
      RadiusEditText retNum = rootView.findViewById(id);
      if (retNum == null) {
        break missingId;
      }

      // tv_type_name comes from another package's R class, so the layout's view must carry that
      // constant's integer value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RadiusLinearLayout.
      return new ItemTypeOperateBinding((RadiusLinearLayout) rootView, ivCheck, retNum, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

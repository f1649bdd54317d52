/*
 * Holds typed references into the fragment_maintain layout, whose LinearLayout root contains a
 * toolbar, two ImageViews, two TextViews and a LinearLayout container. Both inflate overloads end
 * in bind, which resolves the six children by id in the order they are declared and either builds
 * the binding or throws for the first one it cannot find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppSwitch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvMe;

  /**
   * Only bind calls this, and only once all six lookups have succeeded.
   */
  private FragmentMaintainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppSwitch,
      @NonNull ImageView ivScan, @NonNull LinearLayout llContainer, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvDept, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.ivAppSwitch = ivAppSwitch;
    this.ivScan = ivScan;
    this.llContainer = llContainer;
    this.titleToolbar = titleToolbar;
    this.tvDept = tvDept;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, so a
    // container that later adds getRoot() applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent rather than this layout's root,
    // which bind needs; the add is done here instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_app_switch;
      ImageView ivAppSwitch = (ImageView) rootView.findViewById(id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The toolbar id is read from the imlibrary R class while the other ids here come from the
      // yyjc one; every lookup still searches the same rootView tree.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_dept;
      TextView tvDept = (TextView) rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_me;
      TextView tvMe = (TextView) rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      return new FragmentMaintainBinding((LinearLayout) rootView, ivAppSwitch, ivScan, llContainer,
          titleToolbar, tvDept, tvMe);
    }
    // Reached only by a break; id then holds the value of the lookup that returned null, for
    // example the tv_me id when every other view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

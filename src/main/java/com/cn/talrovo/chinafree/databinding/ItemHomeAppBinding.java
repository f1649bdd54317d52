/*
 * Binds the item_home_app layout, whose LinearLayout root holds an icon, a RadiusLinearLayout and
 * two TextViews. The inflate overloads create the tree and delegate to bind. bind checks the four
 * ids in order and stops at the first absent one to report it; otherwise it builds the binding
 * through the private constructor. Callers get fixed references to the children and the root
 * through getRoot.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemHomeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * rllJcj keeps the RadiusLinearLayout type, so that view's class in the layout must match for
   * bind's typed lookup to succeed.
   */
  @NonNull
  public final RadiusLinearLayout rllJcj;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemHomeAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RadiusLinearLayout rllJcj, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rllJcj = rllJcj;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root itself. Adding it to parent is a
    // separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first two ids are read from com.cn.talrovo.chinafree.yyjc.R, not this module's R; they
      // must still resolve to views inside item_home_app.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_jcj;
      RadiusLinearLayout rllJcj = rootView.findViewById(id);
      if (rllJcj == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout or a subclass. Any other
      // root type fails here with ClassCastException, after all four lookups have passed.
      return new ItemHomeAppBinding((LinearLayout) rootView, ivIcon, rllJcj, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

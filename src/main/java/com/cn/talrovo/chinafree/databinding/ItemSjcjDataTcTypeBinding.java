/*
 * Wraps the item_sjcj_data_tc_type layout, whose root is a RadiusLinearLayout, and exposes its
 * tv_name child. inflate builds the view tree and hands the root to bind, which checks for the
 * child and builds the holder.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjDataTcTypeBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusLinearLayout itemLayout;

  @NonNull
  public final TextView tvName;

  private ItemSjcjDataTcTypeBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout itemLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjDataTcTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjDataTcTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters, since attaching is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.item_sjcj_data_tc_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjDataTcTypeBinding bind(@NonNull View rootView) {
    // itemLayout is the root itself, not a child, so it and getRoot() return the same object; the
    // cast throws ClassCastException for any other root type.
    RadiusLinearLayout itemLayout = (RadiusLinearLayout) rootView;
    // findViewById searches the root and all its descendants and returns null when no view has
    // this id, which is handled just below.
    TextView tvName = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(com.galsafen.imlibrary.R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSjcjDataTcTypeBinding((RadiusLinearLayout) rootView, itemLayout, tvName);
  }
}

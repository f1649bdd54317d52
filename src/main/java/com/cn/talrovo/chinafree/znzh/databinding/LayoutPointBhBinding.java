/*
 * Binds layout_point_bh, a RelativeLayout root containing an ImageView, iconPonit, and a TextView,
 * textPonit. Both inflate overloads funnel into bind after an optional addView. bind resolves the
 * two children in order and stops at the first missing one.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class LayoutPointBhBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconPonit;

  @NonNull
  public final TextView textPonit;

  private LayoutPointBhBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconPonit,
      @NonNull TextView textPonit) {
    this.rootView = rootView;
    this.iconPonit = iconPonit;
    this.textPonit = textPonit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointBhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointBhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned view as the layout
    // root. Inflating with true would return the parent instead, so this way bind always receives
    // the RelativeLayout.
    View root = inflater.inflate(R.layout.layout_point_bh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointBhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // icon_ponit is checked first. If it is missing, text_ponit is never looked up and the
    // exception reports icon_ponit; otherwise a missing text_ponit is the one reported.
    missingId: {
      id = R.id.icon_ponit;
      // The generic findViewById result is cast to ImageView on assignment. An id that points at a
      // view of another type throws a ClassCastException here rather than returning null.
      ImageView iconPonit = rootView.findViewById(id);
      if (iconPonit == null) {
        break missingId;
      }

      id = R.id.text_ponit;
      TextView textPonit = rootView.findViewById(id);
      if (textPonit == null) {
        break missingId;
      }

      return new LayoutPointBhBinding((RelativeLayout) rootView, iconPonit, textPonit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

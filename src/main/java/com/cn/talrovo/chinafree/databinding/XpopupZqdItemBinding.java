/*
 * Binds R.layout._xpopup_zqd_item, whose root is a RadiusRelativeLayout, to fields for an
 * AppCompatImageView, three TextViews and a RadiusTextView. Pass a parent with attachToParent
 * false when the container adds the view itself, so the root gets that container's layout params
 * without being added twice; bind then checks all five children before any instance is built.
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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupZqdItemBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvMs;

  /**
   * Typed RadiusTextView although its name starts with tv like the plain TextViews; the typed
   * lookup means the view with id tv_sjmc must be that class or a subclass.
   */
  @NonNull
  public final RadiusTextView tvSjmc;

  @NonNull
  public final TextView tvTitle;

  private XpopupZqdItemBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvDz, @NonNull TextView tvMs,
      @NonNull RadiusTextView tvSjmc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDz = tvDz;
    this.tvMs = tvMs;
    this.tvSjmc = tvSjmc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupZqdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupZqdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_zqd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupZqdItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = rootView.findViewById(id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = rootView.findViewById(id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_sjmc;
      RadiusTextView tvSjmc = rootView.findViewById(id);
      if (tvSjmc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a
      // RadiusRelativeLayout surfaces as a ClassCastException, not the missing-view error.
      return new XpopupZqdItemBinding((RadiusRelativeLayout) rootView, ivCheck, tvDz, tvMs, tvSjmc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

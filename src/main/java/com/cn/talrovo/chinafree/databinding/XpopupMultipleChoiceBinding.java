/*
 * Gives typed access to the child views of the _xpopup_multiple_choice layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind can also be called on a root that was inflated elsewhere. It finds each
 * required child, throws on the first one that is absent, and otherwise builds an instance through
 * the private constructor. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View ivView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private XpopupMultipleChoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull VerticalRecyclerView recyclerView,
      @NonNull RadiusTextView rtvSure, @NonNull TextView tvSelectInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.rtvSure = rtvSure;
    this.tvSelectInfo = tvSelectInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params, and attaching is left to
    // addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMultipleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so id still holds that view's id and
    // later views are never checked.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // iv_view is typed as a plain View, so the layout may use any view class for it.
      // findViewById is generic, so the other lookups cast on assignment: a view with the right id
      // but the wrong class throws ClassCastException instead of taking the missing-view path.
      View ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.recyclerView;
      VerticalRecyclerView recyclerView = rootView.findViewById(com.galsafen.imlibrary.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_sure);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_select_info;
      TextView tvSelectInfo = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_select_info);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout, even when
      // every child was found.
      return new XpopupMultipleChoiceBinding((RelativeLayout) rootView, ivClose, ivView,
          recyclerView, rtvSure, tvSelectInfo, tvTitle);
    }
    // Reached only through a break. getResourceName turns the recorded id into a
    // package:type/entry name, so a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_pnas_group_member layout: the root RelativeLayout plus an ImageView, a
 * LinearLayout, two RadiusTextViews, a RecyclerView and a TextView found by ID. Both inflate
 * overloads end in bind, which checks the six IDs in the order iv_close, ll_btn, rtv_cancel,
 * rtv_ensure, rv_list, tv_title and either returns a binding with every field set or throws
 * NullPointerException for the first ID that is absent.
 */
package com.talrovo.pnas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.talrovo.pnas.R;

public final class LayoutPnasGroupMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvEnsure;

  /**
   * Only the view reference is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path that builds an instance, after each argument has been found.
   */
  private LayoutPnasGroupMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBtn, @NonNull RadiusTextView rtvCancel,
      @NonNull RadiusTextView rtvEnsure, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBtn = llBtn;
    this.rtvCancel = rtvCancel;
    this.rtvEnsure = rtvEnsure;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnasGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnasGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; it is attached by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pnas_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnasGroupMemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_ensure;
      RadiusTextView rtvEnsure = rootView.findViewById(id);
      if (rtvEnsure == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The search starts at this layout's root, so a view with the same ID elsewhere in the
      // window is not picked up.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the root is then cast, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutPnasGroupMemberBinding((RelativeLayout) rootView, ivClose, llBtn, rtvCancel,
          rtvEnsure, rvList, tvTitle);
    }
    // For example, if iv_close and ll_btn are found but rtv_cancel is not, id is still
    // R.id.rtv_cancel and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

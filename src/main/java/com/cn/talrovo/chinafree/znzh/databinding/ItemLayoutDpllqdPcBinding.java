/*
 * Binds an item layout whose root is a RadiusLinearLayout holding an arrow image, a linear
 * container, a nested RecyclerView and three text views, one of them a RadiusTextView. The inflate
 * overloads create the root and pass it to bind, which checks every required child in a fixed
 * order and builds the holder. The root is stored twice, privately for getRoot and in the public
 * rootView field, and both refer to the same view.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutDpllqdPcBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final RadiusLinearLayout rootView_;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCdxx;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RadiusTextView tvPm;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutDpllqdPcBinding(@NonNull RadiusLinearLayout rootView_,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCdxx,
      @NonNull RadiusLinearLayout rootView, @NonNull RecyclerView rvChild,
      @NonNull TextView tvContent, @NonNull RadiusTextView tvPm, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivArrow = ivArrow;
    this.llCdxx = llCdxx;
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvContent = tvContent;
    this.tvPm = tvPm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutDpllqdPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDpllqdPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_dpllqd_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDpllqdPcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as iv_arrow, ll_cdxx, rv_child, tv_content, tv_pm, tv_title and stop at the first
    // miss. If both rv_child and tv_pm are absent, only rv_child is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_cdxx;
      LinearLayout llCdxx = rootView.findViewById(id);
      if (llCdxx == null) {
        break missingId;
      }

      // The root is cast only after iv_arrow and ll_cdxx are found. A root of another type
      // therefore throws ClassCastException only when those two exist, and otherwise the
      // missing-view error comes first.
      RadiusLinearLayout rootView_ = (RadiusLinearLayout) rootView;

      id = R.id.rv_child;
      RecyclerView rvChild = rootView.findViewById(id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pm;
      // tv_pm must be a RadiusTextView; any other view type under that id throws
      // ClassCastException here.
      RadiusTextView tvPm = rootView.findViewById(id);
      if (tvPm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root and the local rootView_ are the same object, passed into the private and
      // public root fields respectively.
      return new ItemLayoutDpllqdPcBinding((RadiusLinearLayout) rootView, ivArrow, llCdxx, rootView_,
          rvChild, tvContent, tvPm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

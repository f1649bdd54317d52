/*
 * Binds an item layout whose root is a RadiusLinearLayout holding an arrow image, two linear
 * containers, a nested RecyclerView, two text views and a RadiusTextView header. Both inflate
 * overloads end in bind, which checks every required child in a fixed order and either builds the
 * holder or throws naming the first missing one. getRoot and the public rootView field return the
 * same root object, so either may be used to reach the item's top view.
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

public final class ItemLayoutDpllqdZdBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; returned by getRoot.
   */
  @NonNull
  private final RadiusLinearLayout rootView_;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDpxq;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RadiusTextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutDpllqdZdBinding(@NonNull RadiusLinearLayout rootView_,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llDpxq, @NonNull LinearLayout llLoading,
      @NonNull RadiusLinearLayout rootView, @NonNull RecyclerView rvChild,
      @NonNull TextView tvContent, @NonNull RadiusTextView tvHeader, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivArrow = ivArrow;
    this.llDpxq = llDpxq;
    this.llLoading = llLoading;
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutDpllqdZdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDpllqdZdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_dpllqd_zd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDpllqdZdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_arrow, ll_dpxq, ll_loading, then the root cast, then rv_child, tv_content,
    // tv_header and tv_title. The first miss ends the search; for example, a missing ll_loading is
    // reported even when tv_title is missing too.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_dpxq;
      LinearLayout llDpxq = rootView.findViewById(id);
      if (llDpxq == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      // The root is cast after the first three lookups succeed. A root of another type therefore
      // throws ClassCastException only if those three exist, and otherwise the missing-view error
      // wins.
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

      id = R.id.tv_header;
      // tv_header must be a RadiusTextView; another view type under that id throws
      // ClassCastException at this assignment.
      RadiusTextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root and rootView_ are one object, placed in both the private and public root
      // fields.
      return new ItemLayoutDpllqdZdBinding((RadiusLinearLayout) rootView, ivArrow, llDpxq,
          llLoading, rootView_, rvChild, tvContent, tvHeader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

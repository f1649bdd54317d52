/*
 * Binds an item layout whose root is a RadiusLinearLayout containing a nested RecyclerView and two
 * text views. The inflate overloads create the root and hand it to bind. bind casts the root
 * first, then finds each child by id, and either returns the holder or throws naming the first
 * child it could not find. The root is kept in a private field for getRoot and in the public
 * rootView field; both hold the same view.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutDpllqdZdxqBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public rootView field.
   */
  @NonNull
  private final RadiusLinearLayout rootView_;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final RecyclerView rvCl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutDpllqdZdxqBinding(@NonNull RadiusLinearLayout rootView_,
      @NonNull RadiusLinearLayout rootView, @NonNull RecyclerView rvCl,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvCl = rvCl;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutDpllqdZdxqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDpllqdZdxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. The addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_dpllqd_zdxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDpllqdZdxqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type throws ClassCastException
      // without any child being checked.
      RadiusLinearLayout rootView_ = (RadiusLinearLayout) rootView;

      // Checks run as rv_cl, tv_content, tv_title. If rv_cl is absent, the message names rv_cl
      // whatever the state of the other two.
      id = R.id.rv_cl;
      // The found view is cast to RecyclerView, so another view type under rv_cl throws
      // ClassCastException.
      RecyclerView rvCl = rootView.findViewById(id);
      if (rvCl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both root arguments are the same view, filling the private and the public root fields.
      return new ItemLayoutDpllqdZdxqBinding((RadiusLinearLayout) rootView, rootView_, rvCl,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

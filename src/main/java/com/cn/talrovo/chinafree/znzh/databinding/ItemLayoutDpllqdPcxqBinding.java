/*
 * Binds an item layout whose root is a RadiusLinearLayout containing three required text views.
 * The inflate overloads create the root and pass it to bind. bind casts the root first, then finds
 * each text view by id, and either returns the holder or throws naming the first absent view. The
 * private field behind getRoot and the public rootView field hold the same object.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutDpllqdPcxqBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public rootView field.
   */
  @NonNull
  private final RadiusLinearLayout rootView_;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutDpllqdPcxqBinding(@NonNull RadiusLinearLayout rootView_,
      @NonNull RadiusLinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutDpllqdPcxqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDpllqdPcxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_dpllqd_pcxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDpllqdPcxqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      RadiusLinearLayout rootView_ = (RadiusLinearLayout) rootView;

      // Checks run as tv_content, tv_status, tv_title. If tv_status and tv_title are both missing,
      // the message names tv_status, because id still holds it when the block is left.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same view, filling the private and public root fields.
      return new ItemLayoutDpllqdPcxqBinding((RadiusLinearLayout) rootView, rootView_, tvContent,
          tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

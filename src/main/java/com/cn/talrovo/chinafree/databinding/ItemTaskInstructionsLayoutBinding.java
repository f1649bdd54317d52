/*
 * Binds item_task_instructions_layout: a RelativeLayout root with two ImageViews, two TextViews
 * and two RadiusTextViews from the com.vincent.abcl library_core widget package. The inflate
 * overloads inflate the layout unattached and hand the root to bind. bind resolves all six ids in
 * order, drawing on three R classes. It either constructs the binding with every field non-null or
 * throws a NullPointerException naming the first missing id.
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

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class ItemTaskInstructionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImportance;

  @NonNull
  public final TextView tvDeadline;

  /**
   * This RadiusTextView is the com.vincent.abcl type, not the com.aries one imported by other
   * bindings in this package; bind casts to this type.
   */
  @NonNull
  public final RadiusTextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvReceiver;

  private ItemTaskInstructionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImportance, @NonNull TextView tvDeadline,
      @NonNull RadiusTextView tvMore, @NonNull TextView tvName, @NonNull RadiusTextView tvReceiver) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImportance = ivImportance;
    this.tvDeadline = tvDeadline;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the item root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_instructions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInstructionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_icon and tv_more are read from the yyjc R class, iv_importance, tv_deadline and
      // tv_receiver from the package's own R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_importance;
      ImageView ivImportance = (ImageView) rootView.findViewById(id);
      if (ivImportance == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = (TextView) rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_more;
      RadiusTextView tvMore = (RadiusTextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_name is taken from the imlibrary R class; the layout must carry that exact integer id.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      RadiusTextView tvReceiver = (RadiusTextView) rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // All six views were found; the root cast throws ClassCastException if the view is not a
      // RelativeLayout.
      return new ItemTaskInstructionsLayoutBinding((RelativeLayout) rootView, ivIcon, ivImportance,
          tvDeadline, tvMore, tvName, tvReceiver);
    }
    // id holds the first failed lookup; if only tv_receiver is absent, its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

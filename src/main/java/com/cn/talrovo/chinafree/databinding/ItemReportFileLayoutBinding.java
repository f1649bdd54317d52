/*
 * Binds a file tile whose root is a RadiusRelativeLayout: inflate builds the tree and passes its
 * root to bind, which finds four ImageViews and one TextView by this module's IDs. Lookups run in
 * a fixed order and the first missing ID ends in a NullPointerException that names it. rlFile is
 * not looked up at all; it is the root view cast again, so it and getRoot() always return the same
 * object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

/**
 * Holds the views of R.layout.item_report_file_layout; every ID used comes from this module's R
 * class.
 */
public final class ItemReportFileLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivItemFormFileAdd;

  @NonNull
  public final ImageView ivItemFormFileDelete;

  @NonNull
  public final ImageView ivItemFormFileIcon;

  @NonNull
  public final ImageView ivItemFormFileType;

  /**
   * Same instance as rootView, set from the root in bind, so changes made through it apply to the
   * whole tile.
   */
  @NonNull
  public final RadiusRelativeLayout rlFile;

  @NonNull
  public final TextView tvItemFileName;

  private ItemReportFileLayoutBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull ImageView ivItemFormFileAdd, @NonNull ImageView ivItemFormFileDelete,
      @NonNull ImageView ivItemFormFileIcon, @NonNull ImageView ivItemFormFileType,
      @NonNull RadiusRelativeLayout rlFile, @NonNull TextView tvItemFileName) {
    this.rootView = rootView;
    this.ivItemFormFileAdd = ivItemFormFileAdd;
    this.ivItemFormFileDelete = ivItemFormFileDelete;
    this.ivItemFormFileIcon = ivItemFormFileIcon;
    this.ivItemFormFileType = ivItemFormFileType;
    this.rlFile = rlFile;
    this.tvItemFileName = tvItemFileName;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tile with no parent-supplied layout parameters.
   */
  @NonNull
  public static ItemReportFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemReportFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than by the inflater so that the value passed to bind is
    // the tile itself and not the parent.
    View root = inflater.inflate(R.layout.item_report_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportFileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_form_file_add;
      ImageView ivItemFormFileAdd = rootView.findViewById(id);
      if (ivItemFormFileAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_delete;
      ImageView ivItemFormFileDelete = rootView.findViewById(id);
      if (ivItemFormFileDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_icon;
      ImageView ivItemFormFileIcon = rootView.findViewById(id);
      if (ivItemFormFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_type;
      ImageView ivItemFormFileType = rootView.findViewById(id);
      if (ivItemFormFileType == null) {
        break missingId;
      }

      // Taken from the root instead of by ID, so this field can never trigger the missing-view
      // exit, and a root that is not a RadiusRelativeLayout fails here with a ClassCastException
      // after four lookups have already passed.
      RadiusRelativeLayout rlFile = (RadiusRelativeLayout) rootView;

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = rootView.findViewById(id);
      if (tvItemFileName == null) {
        break missingId;
      }

      return new ItemReportFileLayoutBinding((RadiusRelativeLayout) rootView, ivItemFormFileAdd,
          ivItemFormFileDelete, ivItemFormFileIcon, ivItemFormFileType, rlFile, tvItemFileName);
    }
    // If tv_item_file_name is the only absent view, the message names it, because every earlier
    // lookup succeeded and id was last set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

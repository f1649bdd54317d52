/*
 * Maps the item_file_layout layout, a RelativeLayout root with delete, icon and type images and a
 * file-name label, to typed fields. Both inflate overloads lead to bind, which finds each child by
 * ID in order and throws, naming the first one it could not find. rlFile is not looked up by ID:
 * bind assigns the root itself, so rlFile and getRoot refer to the same view.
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

public final class ItemFileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemFormFileDelete;

  @NonNull
  public final ImageView ivItemFormFileIcon;

  @NonNull
  public final ImageView ivItemFormFileType;

  /**
   * Same object as the root; bind sets it from the cast root.
   */
  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final TextView tvItemFileName;

  private ItemFileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemFormFileDelete, @NonNull ImageView ivItemFormFileIcon,
      @NonNull ImageView ivItemFormFileType, @NonNull RelativeLayout rlFile,
      @NonNull TextView tvItemFileName) {
    this.rootView = rootView;
    this.ivItemFormFileDelete = ivItemFormFileDelete;
    this.ivItemFormFileIcon = ivItemFormFileIcon;
    this.ivItemFormFileType = ivItemFormFileType;
    this.rlFile = rlFile;
    this.tvItemFileName = tvItemFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as the layout root; the optional parent only supplies
    // layout params until addView.
    View root = inflater.inflate(R.layout.item_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    missingId: {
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

      // The cast comes after the three image lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here, before tv_item_file_name is checked.
      RelativeLayout rlFile = (RelativeLayout) rootView;

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = rootView.findViewById(id);
      if (tvItemFileName == null) {
        break missingId;
      }

      // rootView and rlFile receive the same view, the second time through another cast.
      return new ItemFileLayoutBinding((RelativeLayout) rootView, ivItemFormFileDelete,
          ivItemFormFileIcon, ivItemFormFileType, rlFile, tvItemFileName);
    }
    // If only iv_item_form_file_type is missing, id still holds its ID and the message names it;
    // tv_item_file_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

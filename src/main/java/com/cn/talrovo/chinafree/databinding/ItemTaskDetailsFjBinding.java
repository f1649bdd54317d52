/*
 * Binds item_task_details_fj, a RelativeLayout root with two ImageViews. One id is read from the
 * yyjc R class and the other from the package's own R. inflate builds the tree and passes it to
 * bind. bind resolves ivFileIcon and then iv_item_form_file_type, breaking out of a labeled block
 * at the first one absent so the error names that id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemTaskDetailsFjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivItemFormFileType;

  private ItemTaskDetailsFjBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivItemFormFileType) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivItemFormFileType = ivItemFormFileType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsFjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not generated
    // for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailsFjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_task_details_fj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsFjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ivFileIcon is looked up by the yyjc R value; the layout must define a view with that exact
      // integer id.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon;
      ImageView ivFileIcon = (ImageView) rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_form_file_type;
      ImageView ivItemFormFileType = (ImageView) rootView.findViewById(id);
      if (ivItemFormFileType == null) {
        break missingId;
      }

      // Both images were found; the root cast throws ClassCastException when given a view other
      // than a RelativeLayout.
      return new ItemTaskDetailsFjBinding((RelativeLayout) rootView, ivFileIcon, ivItemFormFileType);
    }
    // id holds whichever lookup failed; for example, a layout lacking only the type icon yields
    // iv_item_form_file_type's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

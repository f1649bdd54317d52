/*
 * Binds item_add_share_file, a RelativeLayout root, to a delete image, a file-name text view, a
 * preview image and a RadiusRelativeLayout. inflate creates the tree from the app's layout
 * resource and forwards it to bind. bind checks the four ids in declaration order and builds the
 * binding only once all of them are found. Every id here resolves through the app's own R class.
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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemAddShareFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileDelete;

  /**
   * This field is typed TextView, so the view at iv_file_name must be a TextView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final TextView ivFileName;

  @NonNull
  public final ImageView ivFilePreview;

  @NonNull
  public final RadiusRelativeLayout rrlAdd;

  private ItemAddShareFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFileDelete,
      @NonNull TextView ivFileName, @NonNull ImageView ivFilePreview,
      @NonNull RadiusRelativeLayout rrlAdd) {
    this.rootView = rootView;
    this.ivFileDelete = ivFileDelete;
    this.ivFileName = ivFileName;
    this.ivFilePreview = ivFilePreview;
    this.rrlAdd = rrlAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root params matching the parent's
    // type. The addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_add_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddShareFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.iv_file_delete;
      ImageView ivFileDelete = rootView.findViewById(id);
      if (ivFileDelete == null) {
        break missingId;
      }

      id = R.id.iv_file_name;
      TextView ivFileName = rootView.findViewById(id);
      if (ivFileName == null) {
        break missingId;
      }

      id = R.id.iv_file_preview;
      ImageView ivFilePreview = rootView.findViewById(id);
      if (ivFilePreview == null) {
        break missingId;
      }

      id = R.id.rrlAdd;
      RadiusRelativeLayout rrlAdd = rootView.findViewById(id);
      if (rrlAdd == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The RadiusRelativeLayout type applies only to the
      // inner rrlAdd view.
      return new ItemAddShareFileBinding((RelativeLayout) rootView, ivFileDelete, ivFileName,
          ivFilePreview, rrlAdd);
    }
    // If iv_file_preview is absent, id still holds its value and the message names it. rrlAdd is
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

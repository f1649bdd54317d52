/*
 * Binds the item_file_preview layout, a LinearLayout root with a file-name label and an image. The
 * inflate overloads inflate the layout without attaching it, add it to a parent on request, and
 * hand it to bind. bind requires both IDs to resolve before it builds the binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemFilePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivImage;

  private ItemFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    // The IDs fileName and ivImage come from com.cn.talrovo.chinafree.yyjc's R and are camel-case in
    // the layout.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException after both
      // lookups have succeeded.
      return new ItemFilePreviewBinding((LinearLayout) rootView, fileName, ivImage);
    }
    // When fileName is found but ivImage is not, id holds the ivImage ID, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

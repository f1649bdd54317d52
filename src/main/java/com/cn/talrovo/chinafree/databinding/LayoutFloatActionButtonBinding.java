/*
 * Holds typed references to a FloatingActionMenu root, also exposed as menuLabelsUpload, and the
 * three FloatingActionButtons found inside it. inflate builds the tree without letting the
 * inflater attach it, then bind looks up each button by ID. The binding is built only when all
 * three exist; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class LayoutFloatActionButtonBinding implements ViewBinding {
  @NonNull
  private final FloatingActionMenu rootView;

  @NonNull
  public final FloatingActionButton fabUploadFile;

  @NonNull
  public final FloatingActionButton fabUploadImage;

  @NonNull
  public final FloatingActionButton fabUploadVideo;

  /**
   * Same object as the root; no ID lookup backs it.
   */
  @NonNull
  public final FloatingActionMenu menuLabelsUpload;

  private LayoutFloatActionButtonBinding(@NonNull FloatingActionMenu rootView,
      @NonNull FloatingActionButton fabUploadFile, @NonNull FloatingActionButton fabUploadImage,
      @NonNull FloatingActionButton fabUploadVideo, @NonNull FloatingActionMenu menuLabelsUpload) {
    this.rootView = rootView;
    this.fabUploadFile = fabUploadFile;
    this.fabUploadImage = fabUploadImage;
    this.fabUploadVideo = fabUploadVideo;
    this.menuLabelsUpload = menuLabelsUpload;
  }

  @Override
  @NonNull
  public FloatingActionMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.fabUploadFile;
      FloatingActionButton fabUploadFile = rootView.findViewById(id);
      if (fabUploadFile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fabUploadImage;
      FloatingActionButton fabUploadImage = rootView.findViewById(id);
      if (fabUploadImage == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fabUploadVideo;
      FloatingActionButton fabUploadVideo = rootView.findViewById(id);
      if (fabUploadVideo == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root that is not a FloatingActionMenu throws
      // ClassCastException only once all buttons are found.
      FloatingActionMenu menuLabelsUpload = (FloatingActionMenu) rootView;

      return new LayoutFloatActionButtonBinding((FloatingActionMenu) rootView, fabUploadFile,
          fabUploadImage, fabUploadVideo, menuLabelsUpload);
    }
    // id holds the first unresolved ID in the order file, image, video; for example, a missing
    // fabUploadImage is reported even if fabUploadVideo is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

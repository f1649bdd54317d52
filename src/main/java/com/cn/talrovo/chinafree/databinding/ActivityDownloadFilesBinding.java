/*
 * Binds the activity_download_files layout, whose root is a RelativeLayout, to two ImageViews, two
 * RadiusTextViews, a Toolbar and three TextViews. inflate creates the view tree and passes it to
 * bind. bind checks the eight views one by one in a fixed order and builds the binding only when
 * all are present. A missing view stops the search and raises a NullPointerException carrying the
 * full resource name of its ID, so getRoot and every field can be used without null checks.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDownloadFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivMenu;

  /**
   * RadiusTextView comes from an external UI library, so the lookup below fails with
   * ClassCastException if the layout puts a plain TextView under this ID.
   */
  @NonNull
  public final RadiusTextView rtvDown;

  @NonNull
  public final RadiusTextView rtvOpen;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvTitleDw;

  private ActivityDownloadFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivMenu, @NonNull RadiusTextView rtvDown,
      @NonNull RadiusTextView rtvOpen, @NonNull Toolbar titleToolbar, @NonNull TextView tvFileName,
      @NonNull TextView tvFilePath, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivMenu = ivMenu;
    this.rtvDown = rtvDown;
    this.rtvOpen = rtvOpen;
    this.titleToolbar = titleToolbar;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets inflation size the root for that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_download_files, parent, false);
    // addView is called on parent here, so attachToParent true with a null parent is not a valid
    // combination.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadFilesBinding bind(@NonNull View rootView) {
    int id;
    // Order: ivFileIcon, iv_menu, rtvDown, rtvOpen, title_toolbar, tvFileName, tvFilePath,
    // tv_title_dw. For example, if only tvFilePath is absent, the first six lookups succeed and
    // the seventh breaks with id set to tvFilePath.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.ivFileIcon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtvDown;
      RadiusTextView rtvDown = rootView.findViewById(id);
      if (rtvDown == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtvOpen;
      RadiusTextView rtvOpen = rootView.findViewById(id);
      if (rtvOpen == null) {
        break missingId;
      }

      // title_toolbar is resolved through a different package's R class than the views around it,
      // but findViewById only compares the integer ID.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvFilePath;
      TextView tvFilePath = rootView.findViewById(id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top view has another
      // type.
      return new ActivityDownloadFilesBinding((RelativeLayout) rootView, ivFileIcon, ivMenu,
          rtvDown, rtvOpen, titleToolbar, tvFileName, tvFilePath, tvTitleDw);
    }
    // getResourceName formats the ID as its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

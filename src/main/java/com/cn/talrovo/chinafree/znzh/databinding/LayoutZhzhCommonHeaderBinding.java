/*
 * Binds layout_zhzh_common_header, whose root is an androidx Toolbar exposed both as the root and
 * as titleToolbar, with a TextView, tvTitle, inside it. Callers inflate through either overload or
 * bind an existing view. bind only needs to look up tv_title.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class LayoutZhzhCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same Toolbar instance as rootView; bind assigns both from the passed root, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  private LayoutZhzhCommonHeaderBinding(@NonNull Toolbar rootView, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZhzhCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZhzhCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zhzh_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZhzhCommonHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The toolbar is taken from the root itself rather than searched by id, so it can never
      // cause the missing-view error. A root that is not an androidx Toolbar throws a
      // ClassCastException.
      Toolbar titleToolbar = (Toolbar) rootView;

      // tv_title is the only id checked, so any NullPointerException thrown below names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutZhzhCommonHeaderBinding((Toolbar) rootView, titleToolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

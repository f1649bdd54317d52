/*
 * Wraps the item_jcj_zd_tj layout, a LinearLayout root holding a ProgressBar and three TextViews.
 * inflate builds the tree and calls bind, which finds the four children by id and passes them to
 * the private constructor. The constructor stores them in public final fields, and getRoot returns
 * the root. A failed lookup makes bind throw, so no instance is ever built with a missing view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemJcjZdTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXh;

  private ItemJcjZdTjBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvXh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvXh = tvXh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJcjZdTjBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps whatever layout params the inflater assigns without a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJcjZdTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root. Passing parent still lets the
    // inflater build layout params of the parent's kind.
    View root = inflater.inflate(R.layout.item_jcj_zd_tj, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJcjZdTjBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code below, with id still set to the id of the
    // first missing view. For example, a layout lacking only tv_xh passes the first three checks
    // and fails with R.id.tv_xh.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      TextView tvXh = rootView.findViewById(id);
      if (tvXh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all four
      // children were found.
      return new ItemJcjZdTjBinding((LinearLayout) rootView, progressBar, tvContent, tvTitle, tvXh);
    }
    // Converts the failing id into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

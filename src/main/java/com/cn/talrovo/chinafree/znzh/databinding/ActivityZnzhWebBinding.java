/*
 * Binds the activity_znzh_web layout: a LinearLayout root, a LinearLayout with the id root_view
 * found under it, and a WebView with the id web_contain. The inflated root is kept in rootView_
 * and returned by getRoot. The public rootView field holds the view found by id. The two are
 * separate fields, although findViewById also matches the root itself if the root carries that id.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ActivityZnzhWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webContain;

  private ActivityZnzhWebBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull WebView webContain) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.webContain = webContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityZnzhWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZnzhWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_znzh_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZnzhWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.root_view;
      // Named rootViewLayout so that it does not shadow the rootView parameter, which is still
      // needed for the later lookup and the cast.
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.web_contain;
      WebView webContain = rootView.findViewById(id);
      if (webContain == null) {
        break missingId;
      }

      // Argument order matters: the parameter root fills rootView_, and the looked-up layout fills
      // the public rootView field.
      return new ActivityZnzhWebBinding((LinearLayout) rootView, rootViewLayout, webContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home_web layout, a LinearLayout root holding a toolbar, a title text, an
 * app-switch image and a WebView. Both inflate overloads end in bind. bind finds each child by id
 * and fails on the first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentHomeWebBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivAppSwitch;

  /**
   * Not found by id: bind stores the root itself here, so rootView and getRoot refer to one
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private FragmentHomeWebBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivAppSwitch,
      @NonNull LinearLayout rootView, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView_ = rootView_;
    this.ivAppSwitch = ivAppSwitch;
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only lends layout parameters. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_app_switch;
      ImageView ivAppSwitch = rootView.findViewById(id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      // The local is named rootView_ because rootView is already the parameter. It is the same
      // cast root, and it is passed to the constructor as the public rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The argument order maps the cast root to rootView_ and the local rootView_ to the public
      // rootView, and both are the same object.
      return new FragmentHomeWebBinding((LinearLayout) rootView, ivAppSwitch, rootView_,
          titleToolbar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ImageView ivClose and to the LinearLayout root of its layout, where
 * root is the same object that getRoot() returns. inflate builds the tree from this app's layout
 * and hands it to bind, which performs the one lookup and casts the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class LayoutSjcjLbSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout root;

  private LayoutSjcjLbSubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSjcjLbSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSjcjLbSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for attachToParent, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_sjcj_lb_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSjcjLbSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      // This id is read from com.galsafen.imlibrary.R, while the layout id comes from
      // com.cn.talrovo.chinafree.R. The layout must use that same id value.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of the wrong type is reported as
      // ClassCastException only once ivClose was found.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutSjcjLbSubmitBinding((LinearLayout) rootView, ivClose, root);
    }
    // The only break is on ivClose, so this message always names the iv_close id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

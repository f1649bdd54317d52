/*
 * Binds the activity_sjcj layout, a LinearLayout root with one FrameLayout content area. inflate
 * loads the layout and calls bind. bind requires fl_content to be present and fails with its
 * resource name otherwise.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivitySjcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout root;

  private ActivitySjcjBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySjcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySjcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The attach happens on the following line,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySjcjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_content is the only child lookup, so it is the only id that can appear in the error
      // message.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // root and rootView refer to one LinearLayout. The field exists so callers can reach the
      // root under that name as well as through getRoot().
      LinearLayout root = (LinearLayout) rootView;

      return new ActivitySjcjBinding((LinearLayout) rootView, flContent, root);
    }
    // Reached only when fl_content is absent. getResourceName converts the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

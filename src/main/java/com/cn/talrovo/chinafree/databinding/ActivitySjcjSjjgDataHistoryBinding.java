/*
 * Binds the activity_sjcj_sjjg_data_history layout, a LinearLayout root with one FrameLayout
 * content area. The inflate overloads load the layout and pass it to bind. bind needs fl_content
 * to be present and returns a holder whose root field is the same view getRoot() returns.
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

public final class ActivitySjcjSjjgDataHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout root;

  private ActivitySjcjSjjgDataHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout root) {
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
  public static ActivitySjcjSjjgDataHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySjcjSjjgDataHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added by hand only when attachToParent is true.
    // A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.activity_sjcj_sjjg_data_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySjcjSjjgDataHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, id is set once, and the error path can only report
      // fl_content.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // A top element that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-id message.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivitySjcjSjjgDataHistoryBinding((LinearLayout) rootView, flContent, root);
    }
    // The int id is resolved to a full resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_map_new layout, whose binding exposes only its ConstraintLayout root and no
 * child views. inflate produces that root, adds it to the parent only when asked, and then hands
 * it to bind to be checked and cast.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityMapNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMapNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapNewBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so the only check is on the argument itself. A
    // null view throws at once with the message rootView, and a root that is not a
    // ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMapNewBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps floatwindow_view_small, a layout that is a single RadiusTextView with no bound children,
 * so the binding holds only its root. inflate creates that view, and bind checks it for null and
 * casts it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

/**
 * Binding class for resource file R.layout.floatwindow_view_small.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FloatwindowViewSmallBinding implements ViewBinding {
  @NonNull
  private final RadiusTextView rootView;

  // Called only from bind, after the null check and the cast.
  private FloatwindowViewSmallBinding(@NonNull RadiusTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadiusTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatwindowViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatwindowViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the text view rather than parent; attaching, if
    // requested, follows.
    View root = inflater.inflate(R.layout.floatwindow_view_small, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatwindowViewSmallBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView, rather than a later error on a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RadiusTextView.
    return new FloatwindowViewSmallBinding((RadiusTextView) rootView);
  }
}

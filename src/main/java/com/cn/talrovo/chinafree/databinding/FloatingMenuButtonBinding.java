/*
 * Binds floating_menu_button, whose root is itself a MultiFloatingActionButton, so no child
 * lookups are needed. inflate creates that view and bind wraps it. The same object is stored both
 * as the private root and as the public floatingButton.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.floatingactionbutton.MultiFloatingActionButton;

/**
 * Binding class for resource file R.layout.floating_menu_button.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FloatingMenuButtonBinding implements ViewBinding {
  @NonNull
  private final MultiFloatingActionButton rootView;

  // Same object as rootView; bind casts the root instead of searching by id.
  @NonNull
  public final MultiFloatingActionButton floatingButton;

  private FloatingMenuButtonBinding(@NonNull MultiFloatingActionButton rootView,
      @NonNull MultiFloatingActionButton floatingButton) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public MultiFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the button itself, not parent.
    View root = inflater.inflate(R.layout.floating_menu_button, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMenuButtonBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails at once with the message rootView. The only other
    // failure is a ClassCastException from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MultiFloatingActionButton floatingButton = (MultiFloatingActionButton) rootView;

    return new FloatingMenuButtonBinding((MultiFloatingActionButton) rootView, floatingButton);
  }
}

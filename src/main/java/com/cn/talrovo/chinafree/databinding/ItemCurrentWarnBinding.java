/*
 * Binds a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * holds only the root. inflate builds item_current_warn and passes it to bind, which does no id
 * lookups.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemCurrentWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCurrentWarnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is this layout's root; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_current_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentWarnBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked here, and the message names the
    // parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemCurrentWarnBinding((LinearLayout) rootView);
  }
}

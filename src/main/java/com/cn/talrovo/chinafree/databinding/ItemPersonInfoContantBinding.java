/*
 * Binds the item_person_info_contant layout, whose root is a SuperTextView holding a SuperButton
 * found by rtv_person_name. The inflate overloads build the view tree and hand its root to bind.
 * bind looks up the button and wraps it with the root in a holder of final fields, and it can also
 * be called on a view inflated elsewhere.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemPersonInfoContantBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperButton rtvPersonName;

  @NonNull
  public final SuperTextView stvView;

  private ItemPersonInfoContantBinding(@NonNull SuperTextView rootView,
      @NonNull SuperButton rtvPersonName, @NonNull SuperTextView stvView) {
    this.rootView = rootView;
    this.rtvPersonName = rtvPersonName;
    this.stvView = stvView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInfoContantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonInfoContantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToRoot false, because attaching
    // here would make inflate return the parent instead of the item root. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_person_info_contant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonInfoContantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rtv_person_name;
      SuperButton rtvPersonName = rootView.findViewById(id);
      if (rtvPersonName == null) {
        break missingId;
      }

      // stvView is the root itself, cast again, so stvView and getRoot() return the same object.
      SuperTextView stvView = (SuperTextView) rootView;

      return new ItemPersonInfoContantBinding((SuperTextView) rootView, rtvPersonName, stvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

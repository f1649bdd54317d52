/*
 * Binds the _xpopup_location_case_layout layout, whose root is a LinearLayout, to three
 * RadiusEditTexts and two SuperButtons. inflate builds the tree and calls bind. bind resolves the
 * five children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class XpopupLocationCaseLayoutBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout-rooted layouts, no public field aliases the root; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText retDz;

  @NonNull
  public final RadiusEditText retJd;

  @NonNull
  public final RadiusEditText retWd;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  private XpopupLocationCaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText retDz, @NonNull RadiusEditText retJd, @NonNull RadiusEditText retWd,
      @NonNull SuperButton stvCancel, @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.retDz = retDz;
    this.retJd = retJd;
    this.retWd = retWd;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLocationCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created without a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLocationCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout._xpopup_location_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLocationCaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // All five ids come from the same R class, and lookups run in field order, stopping at the
      // first one that returns null.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ret_dz;
      RadiusEditText retDz = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ret_dz);
      if (retDz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ret_jd;
      RadiusEditText retJd = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ret_jd);
      if (retJd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ret_wd;
      RadiusEditText retWd = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.ret_wd);
      if (retWd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stvCancel);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stvSubmit);
      if (stvSubmit == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of another type with all five views
      // present therefore throws ClassCastException at this point, not earlier.
      return new XpopupLocationCaseLayoutBinding((LinearLayout) rootView, retDz, retJd, retWd,
          stvCancel, stvSubmit);
    }
    // Example: if ret_dz and ret_jd exist but ret_wd does not, id holds R.id.ret_wd and the
    // exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

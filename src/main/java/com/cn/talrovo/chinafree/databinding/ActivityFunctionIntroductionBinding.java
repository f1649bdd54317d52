/*
 * Binds the activity_function_introduction layout: a shared header reached through its own nested
 * binding, plus two radius linear layouts, all under a LinearLayout root. bind finds the header
 * view and wraps it with LayoutCommonHeaderBinding.bind, then resolves the two remaining children;
 * any missing ID ends in a NullPointerException naming it. Unlike the children, the root field is
 * not looked up but is the root view itself.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityFunctionIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final RadiusLinearLayout rllCjdy;

  @NonNull
  public final RadiusLinearLayout rllZhzx;

  @NonNull
  public final LinearLayout root;

  private ActivityFunctionIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull RadiusLinearLayout rllCjdy,
      @NonNull RadiusLinearLayout rllZhzx, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.rllCjdy = rllCjdy;
    this.rllZhzx = rllZhzx;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the single-argument form, except that the parent's layout
    // params are applied when a parent is given.
    View root = inflater.inflate(R.layout.activity_function_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Only the header container is found here; its inner views are handled by
      // LayoutCommonHeaderBinding.bind, and whatever that call does happens before rll_cjdy and
      // rll_zhzx are checked.
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.rll_cjdy;
      RadiusLinearLayout rllCjdy = rootView.findViewById(id);
      if (rllCjdy == null) {
        break missingId;
      }

      id = R.id.rll_zhzx;
      RadiusLinearLayout rllZhzx = rootView.findViewById(id);
      if (rllZhzx == null) {
        break missingId;
      }

      // root and rootView end up as the same object, so getRoot() and the root field are
      // interchangeable.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityFunctionIntroductionBinding((LinearLayout) rootView, binding_commonHeader,
          rllCjdy, rllZhzx, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

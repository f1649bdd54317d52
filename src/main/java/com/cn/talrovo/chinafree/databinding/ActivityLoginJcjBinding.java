/*
 * Binds the activity_login_jcj layout, which has error text views, error and loading containers,
 * and a submit button under a LinearLayout root. inflate loads the layout and calls bind. bind
 * resolves each child by id in a fixed order, stopping at the first absent one. All fields are
 * final and set once, so the holder reflects the tree as it was at bind time.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityLoginJcjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView errorCause;

  @NonNull
  public final RadiusTextView errorTips;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView submit;

  private ActivityLoginJcjBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView errorCause, @NonNull RadiusTextView errorTips,
      @NonNull LinearLayout llError, @NonNull LinearLayout llLoading, @NonNull LinearLayout root,
      @NonNull RadiusTextView submit) {
    this.rootView = rootView;
    this.errorCause = errorCause;
    this.errorTips = errorTips;
    this.llError = llError;
    this.llLoading = llLoading;
    this.root = root;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginJcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginJcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_jcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginJcjBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById, the current id is stored in the shared id variable. That lets the
    // code after the block report exactly which view failed.
    missingId: {
      id = R.id.error_cause;
      RadiusTextView errorCause = rootView.findViewById(id);
      if (errorCause == null) {
        break missingId;
      }

      id = R.id.error_tips;
      RadiusTextView errorTips = rootView.findViewById(id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      // ll_loading and submit resolve through the yyjc package's R class, while the other ids use
      // this module's R. Those views must carry ids from that resource set.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      // This cast gives the same object as getRoot(). It sits between lookups but does not change
      // id, so a later failure still names the right view.
      LinearLayout root = (LinearLayout) rootView;

      // submit is the last lookup, so the holder is built only after all five child views have
      // been found.
      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityLoginJcjBinding((LinearLayout) rootView, errorCause, errorTips, llError,
          llLoading, root, submit);
    }
    // Only the first missing id is named. For example, if both error_tips and submit are absent,
    // the message names error_tips, because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

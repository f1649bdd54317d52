/*
 * Binds the views of R.layout.activity_add_log to typed fields. inflate loads the layout without
 * attaching it and passes its root to bind. bind looks up the header, the EditText and the submit
 * view by id, then builds one holder whose fields never change, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAddLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final EditText retContent;

  /**
   * Same LinearLayout object as rootView, because bind takes it from the root itself rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView submit;

  private ActivityAddLogBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull EditText retContent,
      @NonNull LinearLayout root, @NonNull RadiusTextView submit) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.retContent = retContent;
    this.root = root;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater resolve the root's layout params
    // against it but still return the inflated view, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_log, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the one that failed.
    // Checks run in the order written, so if both ret_content and submit are absent, the message
    // names ret_content.
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.ret_content;
      EditText retContent = (EditText) rootView.findViewById(id);
      if (retContent == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.submit;
      RadiusTextView submit = (RadiusTextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityAddLogBinding((LinearLayout) rootView, binding_commonHeader, retContent,
          root, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

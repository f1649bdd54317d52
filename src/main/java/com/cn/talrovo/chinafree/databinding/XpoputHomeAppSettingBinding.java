/*
 * Binds R.layout._xpoput_home_app_setting, a LinearLayout root, to three TextViews named cancel,
 * name and submit. Both inflate overloads pass their result to bind, which builds an instance only
 * when all three are found by id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class XpoputHomeAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView submit;

  private XpoputHomeAppSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView name, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.name = name;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpoputHomeAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpoputHomeAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but against parent so the root gets its layout params; addView follows
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout._xpoput_home_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpoputHomeAppSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The LinearLayout cast ties bind to this layout's root type; a root of another class fails
      // here only after all three lookups have succeeded.
      return new XpoputHomeAppSettingBinding((LinearLayout) rootView, cancel, name, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

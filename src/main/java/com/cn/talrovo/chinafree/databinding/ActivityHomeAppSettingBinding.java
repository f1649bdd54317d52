/*
 * Binds the app-setting layout, exposing the app list, the text input and the root. Both inflate
 * overloads end in bind, which checks the two looked-up views in order and throws an exception
 * naming the first one it does not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityHomeAppSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final EditText input;

  /**
   * This is the same object as rootView; bind takes it from the passed view instead of looking it
   * up, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityHomeAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView apps, @NonNull EditText input, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.apps = apps;
    this.input = input;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_app_setting, parent, false);
    // A true attachToParent requires a non-null parent; inflate was told not to attach, so the
    // view is added exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAppSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apps;
      RecyclerView apps = (RecyclerView) rootView.findViewById(id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ActivityHomeAppSettingBinding((LinearLayout) rootView, apps, input, root);
    }
    // Reached only through a break, with id naming the missing view; for example, if apps exists
    // but input does not, the message ends with input's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

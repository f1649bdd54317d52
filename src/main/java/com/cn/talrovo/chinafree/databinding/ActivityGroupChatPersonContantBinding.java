/*
 * Binds the activity_group_chat_person_contant layout, whose LinearLayout root holds a frame
 * container, an add icon, a toolbar and a title text view. Inflation produces the root and hands
 * it to bind. bind resolves the four children by ID in order and constructs the binding only when
 * every one exists. The frame container's ID comes from this module's R, while the other three
 * come from other R classes.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityGroupChatPersonContantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleAlert;

  private ActivityGroupChatPersonContantBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivAdd, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAdd = ivAdd;
    this.titleToolbar = titleToolbar;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatPersonContantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatPersonContantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_chat_person_contant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatPersonContantBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Because id tracks the current lookup, a layout lacking both iv_add and tv_title_alert
    // reports only iv_add, the first of the two checked.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_alert;
      TextView tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed, so each public field is non-null as its
      // annotation states.
      return new ActivityGroupChatPersonContantBinding((LinearLayout) rootView, flContainer, ivAdd,
          titleToolbar, tvTitleAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

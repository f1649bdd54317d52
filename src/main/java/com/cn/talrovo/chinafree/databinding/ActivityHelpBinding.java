/*
 * Binds the activity_help layout, giving typed access to two super buttons, a toolbar and two text
 * views under a LinearLayout root. The inflate methods produce that root and pass it to bind. bind
 * checks the five children in order and stops at the first absent one with a NullPointerException
 * naming its ID. Every public field is final and is non-null once construction succeeds.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSearch;

  @NonNull
  public final SuperButton btnSetting;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitleChat;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSearch,
      @NonNull SuperButton btnSetting, @NonNull Toolbar titleToolbar, @NonNull TextView tvSetting,
      @NonNull TextView tvTitleChat) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.titleToolbar = titleToolbar;
    this.tvSetting = tvSetting;
    this.tvTitleChat = tvTitleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent, when given, only supplies the layout
    // params for the root until addView runs.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // btn_search and btn_setting are both SuperButton, so a layout that swapped these IDs would
    // still bind, with each field referring to the other's button.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_search;
      SuperButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_setting;
      SuperButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // If btn_search, btn_setting and the toolbar resolve but tv_setting does not, id still holds
      // tv_setting, so tv_title_chat is never checked and the message names tv_setting.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      // Each reference passed here is non-null because any null lookup left the block before this
      // point.
      return new ActivityHelpBinding((LinearLayout) rootView, btnSearch, btnSetting, titleToolbar,
          tvSetting, tvTitleChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

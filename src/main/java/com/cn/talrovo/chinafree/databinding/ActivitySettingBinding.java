/*
 * Binds the activity_setting layout: a LinearLayout root that holds a reset row, three Switch
 * views, a toolbar and a title text view. inflate creates the tree and hands it to bind, and bind
 * can also be used on a tree that already exists. bind finds the six children in order. It either
 * returns a binding that holds every one of them or throws for the first id it cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final Switch switchSsxxtzgx;

  @NonNull
  public final Switch switchXsczzan;

  @NonNull
  public final Switch switchYyzqdsztx;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleChat;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReset,
      @NonNull Switch switchSsxxtzgx, @NonNull Switch switchXsczzan, @NonNull Switch switchYyzqdsztx,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleChat) {
    this.rootView = rootView;
    this.llReset = llReset;
    this.switchSsxxtzgx = switchSsxxtzgx;
    this.switchXsczzan = switchXsczzan;
    this.switchYyzqdsztx = switchYyzqdsztx;
    this.titleToolbar = titleToolbar;
    this.tvTitleChat = tvTitleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is safe because addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup keeps its id and jumps past the return to the throw. A view that is found
    // under its id but is not of the declared type, such as a non-Switch under switch_xsczzan,
    // fails with ClassCastException at the assignment instead.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_reset;
      LinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_ssxxtzgx;
      Switch switchSsxxtzgx = rootView.findViewById(id);
      if (switchSsxxtzgx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_xsczzan;
      Switch switchXsczzan = rootView.findViewById(id);
      if (switchXsczzan == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_yyzqdsztx;
      Switch switchYyzqdsztx = rootView.findViewById(id);
      if (switchYyzqdsztx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast rather than found, so its type
      // must be LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llReset, switchSsxxtzgx,
          switchXsczzan, switchYyzqdsztx, titleToolbar, tvTitleChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree that lacks ll_reset produces a message ending in id/ll_reset, because
    // that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

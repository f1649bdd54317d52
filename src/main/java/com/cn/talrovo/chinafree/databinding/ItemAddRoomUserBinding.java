/*
 * Binds item_add_room_user, whose root is a RadiusLinearLayout, to six child views: two buttons, a
 * check image, an inner LinearLayout, a SuperButton and a SuperTextView. inflate builds the tree
 * and hands it to bind, which looks each child up in a fixed order and stops at the first absent
 * one. The error therefore names only that id, even when several are missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemAddRoomUserBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llItem;

  /**
   * The field is typed SuperButton, so the view behind this id must be a SuperButton. Otherwise
   * the typed assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SuperButton stvName;

  @NonNull
  public final SuperTextView stvPeople;

  private ItemAddRoomUserBinding(@NonNull RadiusLinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnChat, @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout llItem,
      @NonNull SuperButton stvName, @NonNull SuperTextView stvPeople) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.ivCheck = ivCheck;
    this.llItem = llItem;
    this.stvName = stvName;
    this.stvPeople = stvPeople;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it in the next step, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRoomUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Some ids come from com.cn.talrovo.chinafree.yyjc.R and others from the app R, so the layout
      // must use ids that resolve to these same constants.
      id = com.cn.talrovo.chinafree.yyjc.R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btnChat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvName;
      SuperButton stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvPeople;
      SuperTextView stvPeople = rootView.findViewById(id);
      if (stvPeople == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view. The root must be the
      // com.aries.ui RadiusLinearLayout for the cast to succeed.
      return new ItemAddRoomUserBinding((RadiusLinearLayout) rootView, btnCall, btnChat, ivCheck,
          llItem, stvName, stvPeople);
    }
    // id still holds the constant from the failed lookup. For example, a layout without ll_item
    // reports that name, and the stvName and stvPeople checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

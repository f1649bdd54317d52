/*
 * Wraps one inflated row for picking a person within a department, exposing its call, chat, check
 * box, icon, name, department and phone views as final fields. An instance comes only from bind,
 * either directly on an existing view tree or through inflate, which builds the tree from
 * item_choose_person_by_dept_layout first. bind looks up each child by id in a fixed order and
 * creates the binding only after every lookup succeeds. If one is absent, it throws instead and no
 * partial binding exists.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemChoosePersonByDeptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final CheckBox cbSelectTree;

  @NonNull
  public final ImageView icon;

  /**
   * Not a child lookup: bind assigns the root view itself here, so llContent and getRoot() return
   * the same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final RadiusTextView rtvSfld;

  @NonNull
  public final SuperButton sbName;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  private ItemChoosePersonByDeptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCall, @NonNull ImageView btnChat, @NonNull CheckBox cbSelectTree,
      @NonNull ImageView icon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPerson, @NonNull RadiusTextView rtvSfld, @NonNull SuperButton sbName,
      @NonNull TextView tvDeptName, @NonNull TextView tvPersonName,
      @NonNull TextView tvPersonPhone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.cbSelectTree = cbSelectTree;
    this.icon = icon;
    this.llContent = llContent;
    this.llPerson = llPerson;
    this.rtvSfld = rtvSfld;
    this.sbName = sbName;
    this.tvDeptName = tvDeptName;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePersonByDeptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePersonByDeptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the call returns this row's own root rather than the
    // parent. A given parent only supplies layout params here, and attaching is done by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_person_by_dept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout lacking any required view fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static ItemChoosePersonByDeptLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_call;
      ImageView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageView btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.cb_select_tree;
      CheckBox cbSelectTree = rootView.findViewById(id);
      if (cbSelectTree == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it can never be the missing view; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_person;
      LinearLayout llPerson = rootView.findViewById(id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.rtv_sfld;
      RadiusTextView rtvSfld = rootView.findViewById(id);
      if (rtvSfld == null) {
        break missingId;
      }

      id = R.id.sb_name;
      SuperButton sbName = rootView.findViewById(id);
      if (sbName == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_phone;
      TextView tvPersonPhone = rootView.findViewById(id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      // Every local here is non-null, because each one passed its null check above.
      return new ItemChoosePersonByDeptLayoutBinding((LinearLayout) rootView, btnCall, btnChat,
          cbSelectTree, icon, llContent, llPerson, rtvSfld, sbName, tvDeptName, tvPersonName,
          tvPersonPhone);
    }
    // Reached only through a break, with id holding the last id assigned. For example, if btn_chat
    // is absent, the message names btn_chat and the eight ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

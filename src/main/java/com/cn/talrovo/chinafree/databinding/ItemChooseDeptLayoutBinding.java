/*
 * Binds the item_choose_dept_layout layout: call and chat images, a selection checkbox, an icon, a
 * person container, a RadiusTextView, a SuperButton and department, person-name and phone text
 * views. The root LinearLayout doubles as llContent. Both inflate overloads end in bind. bind
 * looks up ten children by id in field order and builds the binding only when each is found.
 * Otherwise it throws a NullPointerException naming the first missing id. The final fields keep
 * the instance tied to the one view tree it was built from.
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

/**
 * Eleven views are exposed besides the root. Because llContent and the root are the same object, a
 * change made through either one affects one view.
 */
public final class ItemChooseDeptLayoutBinding implements ViewBinding {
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

  private ItemChooseDeptLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCall,
      @NonNull ImageView btnChat, @NonNull CheckBox cbSelectTree, @NonNull ImageView icon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPerson,
      @NonNull RadiusTextView rtvSfld, @NonNull SuperButton sbName, @NonNull TextView tvDeptName,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonPhone) {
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
  public static ItemChooseDeptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDeptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so attaching depends on the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_dept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDeptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before every search, so a break leaves the first missing view's id for
    // the message. For example, if btn_call and btn_chat exist but cb_select_tree does not, the
    // message names cb_select_tree and the other views are not searched.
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

      // llContent is the root itself, so there is no lookup and no null check. The cast throws
      // ClassCastException for a non-LinearLayout root before ll_person and the later views are
      // searched.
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

      // sb_name must resolve to a SuperButton from the com.allen.library package, not a plain
      // Button.
      id = R.id.sb_name;
      SuperButton sbName = rootView.findViewById(id);
      if (sbName == null) {
        break missingId;
      }

      // Only this id is read from the yyjc R class; every other lookup in this method uses this
      // module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_dept_name;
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

      // The root appears twice in this call, as rootView and as llContent, so both fields hold the
      // same view.
      return new ItemChooseDeptLayoutBinding((LinearLayout) rootView, btnCall, btnChat, cbSelectTree,
          icon, llContent, llPerson, rtvSfld, sbName, tvDeptName, tvPersonName, tvPersonPhone);
    }
    // getResourceName gives the package:type/entry form of whichever id the lookup failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_personnel_layout row: a RadiusRelativeLayout root with a call icon, content and
 * operation rows, delete and edit buttons, three RadiusTextViews and two TextViews. inflate builds
 * the tree and passes its root to bind. bind resolves each child by id in a fixed order and stops
 * at the first one absent. The resulting holder exposes every child as a final public field, so
 * code can reach each view without its own findViewById calls.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemPersonnelLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RadiusLinearLayout rllDelete;

  @NonNull
  public final RadiusLinearLayout rllEdit;

  /**
   * rrlRoot is the same object as the private root that getRoot() returns.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final RadiusTextView rtvXmHead;

  @NonNull
  public final RadiusTextView rtvZgzt;

  @NonNull
  public final RadiusTextView rtvZw;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvXm;

  private ItemPersonnelLayoutBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull ImageView ivCall, @NonNull LinearLayout llContent, @NonNull LinearLayout llOperation,
      @NonNull RadiusLinearLayout rllDelete, @NonNull RadiusLinearLayout rllEdit,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull RadiusTextView rtvXmHead,
      @NonNull RadiusTextView rtvZgzt, @NonNull RadiusTextView rtvZw, @NonNull TextView tvUnit,
      @NonNull TextView tvXm) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.llContent = llContent;
    this.llOperation = llOperation;
    this.rllDelete = rllDelete;
    this.rllEdit = rllEdit;
    this.rrlRoot = rrlRoot;
    this.rtvXmHead = rtvXmHead;
    this.rtvZgzt = rtvZgzt;
    this.rtvZw = rtvZw;
    this.tvUnit = tvUnit;
    this.tvXm = tvXm;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root even when a parent is given, and
    // bind needs that root to cast it. The parent still supplies layout parameters, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personnel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelLayoutBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup just attempted, so after a break it names the first child that
    // was missing. For example, if rll_edit is absent, the lookups stop before rtv_xm_head and the
    // message reports rll_edit.
    int id;
    missingId: {
      // These ids come from the com.cn.talrovo.chinafree.yyjc R class rather than this module's R, so
      // both must resolve to ids present in the inflated layout.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rll_delete;
      RadiusLinearLayout rllDelete = rootView.findViewById(id);
      if (rllDelete == null) {
        break missingId;
      }

      id = R.id.rll_edit;
      RadiusLinearLayout rllEdit = rootView.findViewById(id);
      if (rllEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a
      // RadiusRelativeLayout fails here with ClassCastException instead of the missing-view
      // exception.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

      id = R.id.rtv_xm_head;
      RadiusTextView rtvXmHead = rootView.findViewById(id);
      if (rtvXmHead == null) {
        break missingId;
      }

      id = R.id.rtv_zgzt;
      RadiusTextView rtvZgzt = rootView.findViewById(id);
      if (rtvZgzt == null) {
        break missingId;
      }

      id = R.id.rtv_zw;
      RadiusTextView rtvZw = rootView.findViewById(id);
      if (rtvZw == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      TextView tvXm = rootView.findViewById(id);
      if (tvXm == null) {
        break missingId;
      }

      return new ItemPersonnelLayoutBinding((RadiusRelativeLayout) rootView, ivCall, llContent,
          llOperation, rllDelete, rllEdit, rrlRoot, rtvXmHead, rtvZgzt, rtvZw, tvUnit, tvXm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dialog_jq_depts_status layout, a FrameLayout root with eight required children:
 * four text views, a LinearLayout group, a plain View and two RadiusTextViews. Callers get the
 * tree either from inflate, which creates it and optionally adds it to a parent, or by passing an
 * existing view straight to bind. bind checks the children in declaration order and builds the
 * binding only when all eight are found. A miss ends in a NullPointerException that names the
 * missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemDialogJqDeptsStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cdcl;

  @NonNull
  public final TextView cdrs;

  @NonNull
  public final TextView ddgb;

  @NonNull
  public final LinearLayout ddgbGroup;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final View line;

  @NonNull
  public final RadiusTextView opStatus;

  @NonNull
  public final RadiusTextView status;

  private ItemDialogJqDeptsStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView cdcl,
      @NonNull TextView cdrs, @NonNull TextView ddgb, @NonNull LinearLayout ddgbGroup,
      @NonNull TextView deptName, @NonNull View line, @NonNull RadiusTextView opStatus,
      @NonNull RadiusTextView status) {
    this.rootView = rootView;
    this.cdcl = cdcl;
    this.cdrs = cdrs;
    this.ddgb = ddgb;
    this.ddgbGroup = ddgbGroup;
    this.deptName = deptName;
    this.line = line;
    this.opStatus = opStatus;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogJqDeptsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogJqDeptsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_jq_depts_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogJqDeptsStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Most ids in this method come from the R classes of com.cn.talrovo.chinafree.yyjc and
      // com.allen.library. Each must resolve to the id this layout uses, or bind throws for that
      // view.
      id = com.cn.talrovo.chinafree.yyjc.R.id.cdcl;
      TextView cdcl = rootView.findViewById(id);
      if (cdcl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.cdrs;
      TextView cdrs = rootView.findViewById(id);
      if (cdrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ddgb;
      TextView ddgb = rootView.findViewById(id);
      if (ddgb == null) {
        break missingId;
      }

      // ddgb_group and op_status are the two ids in this method read from this module's own R
      // class.
      id = R.id.ddgb_group;
      LinearLayout ddgbGroup = rootView.findViewById(id);
      if (ddgbGroup == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.dept_name;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = com.allen.library.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.op_status;
      RadiusTextView opStatus = rootView.findViewById(id);
      if (opStatus == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.status;
      RadiusTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ItemDialogJqDeptsStatusBinding((FrameLayout) rootView, cdcl, cdrs, ddgb, ddgbGroup,
          deptName, line, opStatus, status);
    }
    // This is reached only through a break, with id holding the lookup that failed. For example,
    // if line were absent, the message would end with the resource name of that line id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

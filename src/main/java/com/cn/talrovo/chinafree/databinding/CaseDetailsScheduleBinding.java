/*
 * Holds typed references to the views of the case_details_schedule layout, so callers read them as
 * fields instead of searching by id. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id, stops at the first one it cannot find, and calls the private
 * constructor only once every lookup has succeeded. bind can also be called directly on a tree
 * that was inflated elsewhere. The references are final, and getRoot returns the top LinearLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Binding class for resource file R.layout.case_details_schedule.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class CaseDetailsScheduleBinding implements ViewBinding {
  // Top of the tree and the value getRoot returns; bind sets it to the same object as
  // layoutDetailsSchedule.
  @NonNull
  private final LinearLayout rootLayout;

  // bind sets this by casting the root view it was given, not by an id lookup.
  @NonNull
  public final LinearLayout layoutDetailsSchedule;

  // Looked up by the id root_view. It is not the rootLayout field that getRoot returns, even
  // though the names are similar.
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final SuperTextView stvBzMobile;

  @NonNull
  public final SuperTextView stvCar;

  @NonNull
  public final SuperTextView stvCommander;

  @NonNull
  public final SuperTextView stvDate;

  @NonNull
  public final SuperTextView stvHjNumber;

  @NonNull
  public final SuperTextView stvLeader;

  @NonNull
  public final SuperTextView stvMember;

  @NonNull
  public final SuperTextView stvPdNumber;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvZzb;

  // Only bind calls this, and only after all twelve lookups have returned views, so every field is
  // non-null.
  private CaseDetailsScheduleBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutDetailsSchedule, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCar, @NonNull SuperTextView stvBzMobile,
      @NonNull SuperTextView stvCar, @NonNull SuperTextView stvCommander,
      @NonNull SuperTextView stvDate, @NonNull SuperTextView stvHjNumber,
      @NonNull SuperTextView stvLeader, @NonNull SuperTextView stvMember,
      @NonNull SuperTextView stvPdNumber, @NonNull SuperTextView stvType,
      @NonNull SuperTextView stvZzb) {
    this.rootLayout = rootLayout;
    this.layoutDetailsSchedule = layoutDetailsSchedule;
    this.rootView = rootView;
    this.rvCar = rvCar;
    this.stvBzMobile = stvBzMobile;
    this.stvCar = stvCar;
    this.stvCommander = stvCommander;
    this.stvDate = stvDate;
    this.stvHjNumber = stvHjNumber;
    this.stvLeader = stvLeader;
    this.stvMember = stvMember;
    this.stvPdNumber = stvPdNumber;
    this.stvType = stvType;
    this.stvZzb = stvZzb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CaseDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent.
    // parent is used here only to build layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.case_details_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseDetailsScheduleBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    LinearLayout layoutDetailsSchedule = (LinearLayout) rootView;

    // Any missing view breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the view that returned null. The
    // lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.root_view;
      // findViewById searches this view and all its descendants and returns the first match, or
      // null if there is none.
      LinearLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_car;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.stv_bzMobile;
      SuperTextView stvBzMobile = rootView.findViewById(id);
      if (stvBzMobile == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_car;
      SuperTextView stvCar = rootView.findViewById(id);
      if (stvCar == null) {
        break missingId;
      }

      id = R.id.stv_commander;
      SuperTextView stvCommander = rootView.findViewById(id);
      if (stvCommander == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_date;
      SuperTextView stvDate = rootView.findViewById(id);
      if (stvDate == null) {
        break missingId;
      }

      id = R.id.stv_hjNumber;
      SuperTextView stvHjNumber = rootView.findViewById(id);
      if (stvHjNumber == null) {
        break missingId;
      }

      id = R.id.stv_leader;
      SuperTextView stvLeader = rootView.findViewById(id);
      if (stvLeader == null) {
        break missingId;
      }

      id = R.id.stv_member;
      SuperTextView stvMember = rootView.findViewById(id);
      if (stvMember == null) {
        break missingId;
      }

      id = R.id.stv_pdNumber;
      SuperTextView stvPdNumber = rootView.findViewById(id);
      if (stvPdNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = R.id.stv_zzb;
      SuperTextView stvZzb = rootView.findViewById(id);
      if (stvZzb == null) {
        break missingId;
      }

      return new CaseDetailsScheduleBinding((LinearLayout) rootView, layoutDetailsSchedule,
          rootView1, rvCar, stvBzMobile, stvCar, stvCommander, stvDate, stvHjNumber, stvLeader,
          stvMember, stvPdNumber, stvType, stvZzb);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing stv_zzb,
    // for example, is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

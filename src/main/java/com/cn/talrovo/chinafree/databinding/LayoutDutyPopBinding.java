/*
 * Holds typed references to a LinearLayout root and its two TextViews. inflate creates the tree
 * and bind looks up both children by ID, throwing a NullPointerException that names the first
 * missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class LayoutDutyPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDutyMechanical;

  @NonNull
  public final TextView tvDutySmart;

  private LayoutDutyPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDutyMechanical,
      @NonNull TextView tvDutySmart) {
    this.rootView = rootView;
    this.tvDutyMechanical = tvDutyMechanical;
    this.tvDutySmart = tvDutySmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDutyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDutyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_duty_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDutyPopBinding bind(@NonNull View rootView) {
    // The ID is stored before each lookup so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.tv_duty_mechanical;
      TextView tvDutyMechanical = rootView.findViewById(id);
      if (tvDutyMechanical == null) {
        break missingId;
      }

      id = R.id.tv_duty_smart;
      TextView tvDutySmart = rootView.findViewById(id);
      if (tvDutySmart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed, so a wrong root
      // type surfaces as ClassCastException only when both children exist.
      return new LayoutDutyPopBinding((LinearLayout) rootView, tvDutyMechanical, tvDutySmart);
    }
    // For example, if tv_duty_mechanical is found but tv_duty_smart is absent, id is left at
    // tv_duty_smart and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

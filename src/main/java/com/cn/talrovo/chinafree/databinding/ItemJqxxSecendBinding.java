/*
 * Binds item_jqxx_secend, which has a ConstraintLayout root that is reused as clInfoSelect, plus a
 * CheckBox and a TextView. inflate builds the views and forwards the root to bind. bind performs
 * two id lookups and stops at the first that returns null, then creates the binding through the
 * private constructor. No state exists beyond the final view references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemJqxxSecendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbEquipment is typed CheckBox here, so the cb_equipment view in this layout must be a CheckBox
   * or subclass for bind's assignment to succeed.
   */
  @NonNull
  public final CheckBox cbEquipment;

  @NonNull
  public final ConstraintLayout clInfoSelect;

  @NonNull
  public final TextView stvEquipment;

  private ItemJqxxSecendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEquipment, @NonNull ConstraintLayout clInfoSelect,
      @NonNull TextView stvEquipment) {
    this.rootView = rootView;
    this.cbEquipment = cbEquipment;
    this.clInfoSelect = clInfoSelect;
    this.stvEquipment = stvEquipment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJqxxSecendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJqxxSecendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. The later addView depends on
    // parent being non-null.
    View root = inflater.inflate(R.layout.item_jqxx_secend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJqxxSecendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_equipment;
      CheckBox cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // The root itself serves as clInfoSelect, so no id lookup can fail for it. A
      // non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout clInfoSelect = (ConstraintLayout) rootView;

      id = R.id.stv_equipment;
      TextView stvEquipment = rootView.findViewById(id);
      if (stvEquipment == null) {
        break missingId;
      }

      return new ItemJqxxSecendBinding((ConstraintLayout) rootView, cbEquipment, clInfoSelect,
          stvEquipment);
    }
    // With only two lookups, id holds either cb_equipment or stv_equipment when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a three-TextView list item through the same path as the other bindings: inflate builds the
 * tree without attaching, adds the root to parent only when asked, then calls bind. bind finds the
 * number, remark and type views in that order and fails on the first one missing, with a
 * NullPointerException that carries its resource name. Once all three are found, the root is cast
 * to LinearLayout and wrapped with them.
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

/**
 * Binds R.layout.item_reinforce_equipment, whose root must be a LinearLayout. All three TextView
 * IDs come from com.cn.talrovo.chinafree.yyjc.R, not this module's R.
 */
public final class ItemReinforceEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEquipmentNumber;

  @NonNull
  public final TextView tvEquipmentRemark;

  @NonNull
  public final TextView tvEquipmentType;

  private ItemReinforceEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEquipmentNumber, @NonNull TextView tvEquipmentRemark,
      @NonNull TextView tvEquipmentType) {
    this.rootView = rootView;
    this.tvEquipmentNumber = tvEquipmentNumber;
    this.tvEquipmentRemark = tvEquipmentRemark;
    this.tvEquipmentType = tvEquipmentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached and its root has no layout parameters from a parent; the caller adds it
   * to a hierarchy.
   */
  @NonNull
  public static ItemReinforceEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent ends in a NullPointerException, so callers that
   * attach must pass a container.
   */
  @NonNull
  public static ItemReinforceEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent, which bind
    // needs in order to find the item's children.
    View root = inflater.inflate(R.layout.item_reinforce_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReinforceEquipmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_equipment_number;
      TextView tvEquipmentNumber = rootView.findViewById(id);
      if (tvEquipmentNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_equipment_remark;
      TextView tvEquipmentRemark = rootView.findViewById(id);
      if (tvEquipmentRemark == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_equipment_type;
      TextView tvEquipmentType = rootView.findViewById(id);
      if (tvEquipmentType == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, so a root of another type surfaces as
      // a ClassCastException, not as a missing-view error.
      return new ItemReinforceEquipmentBinding((LinearLayout) rootView, tvEquipmentNumber,
          tvEquipmentRemark, tvEquipmentType);
    }
    // id holds the ID from the lookup that broke the block, e.g. tv_equipment_remark when the
    // number view exists but the remark view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

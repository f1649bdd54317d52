/*
 * Binds item_jgxx, whose ConstraintLayout root doubles as clInfoSelect, along with two ImageViews
 * and a TextView. inflate creates the tree and calls bind. bind looks up the three child ids in
 * order and takes clInfoSelect from the root itself, so only those three lookups can fail. The
 * private constructor is reached only when all of them succeed, and the resulting fields never
 * change.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemJgxxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbEquipment;

  /**
   * This is the same object as the root, because bind assigns the cast root here. clInfoSelect and
   * getRoot() therefore return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clInfoSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView stvEquipmentItem;

  private ItemJgxxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbEquipment,
      @NonNull ConstraintLayout clInfoSelect, @NonNull ImageView ivArrow,
      @NonNull TextView stvEquipmentItem) {
    this.rootView = rootView;
    this.cbEquipment = cbEquipment;
    this.clInfoSelect = clInfoSelect;
    this.ivArrow = ivArrow;
    this.stvEquipmentItem = stvEquipmentItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJgxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJgxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind. The manual addView
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_jgxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJgxxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_equipment;
      ImageView cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // No lookup is done for clInfoSelect, so it can never be the reported missing view. This
      // cast throws ClassCastException if the root is not a ConstraintLayout, which happens after
      // cb_equipment is found and before iv_arrow is looked up.
      ConstraintLayout clInfoSelect = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.stv_equipment_item;
      TextView stvEquipmentItem = rootView.findViewById(id);
      if (stvEquipmentItem == null) {
        break missingId;
      }

      return new ItemJgxxBinding((ConstraintLayout) rootView, cbEquipment, clInfoSelect, ivArrow,
          stvEquipmentItem);
    }
    // id is cb_equipment, iv_arrow or stv_equipment_item, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

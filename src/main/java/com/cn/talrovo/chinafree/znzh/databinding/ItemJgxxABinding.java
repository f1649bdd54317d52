/*
 * Holds typed references to an item layout whose root is a ConstraintLayout containing two images
 * and a text view. The inflate overloads create the layout and hand the root to bind. bind checks
 * each required child in a fixed order and builds the holder, or throws on the first absent child.
 * The root is exposed twice: through getRoot and as clInfoSelect.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ItemJgxxABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbEquipment;

  @NonNull
  public final ConstraintLayout clInfoSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView stvEquipmentItem;

  private ItemJgxxABinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbEquipment,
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
  public static ItemJgxxABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJgxxABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout attributes resolve against it. Attaching is left to addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jgxx_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJgxxABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss, and id then holds that view's id for the message. If
    // cb_equipment exists but iv_arrow does not, iv_arrow is reported and stv_equipment_item is
    // never checked.
    missingId: {
      id = R.id.cb_equipment;
      ImageView cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException, and only once cb_equipment has been found.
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

      return new ItemJgxxABinding((ConstraintLayout) rootView, cbEquipment, clInfoSelect, ivArrow,
          stvEquipmentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to an item layout whose root is a ConstraintLayout with a CheckBox and a
 * text view inside. Both inflate overloads end in bind, which finds the two children by id and
 * returns the holder, or throws naming the first one it cannot find. clInfoSelect and getRoot
 * return the same root object.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ItemJqxxSecendABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEquipment;

  @NonNull
  public final ConstraintLayout clInfoSelect;

  @NonNull
  public final TextView stvEquipment;

  private ItemJqxxSecendABinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbEquipment,
      @NonNull ConstraintLayout clInfoSelect, @NonNull TextView stvEquipment) {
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
  public static ItemJqxxSecendABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJqxxSecendABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jqxx_secend_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJqxxSecendABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the view being checked, so a break reports it. For example, a missing
    // stv_equipment is named in the message only if cb_equipment was found first.
    missingId: {
      id = R.id.cb_equipment;
      // findViewById's result is cast to CheckBox, so a view of another type under cb_equipment
      // throws ClassCastException.
      CheckBox cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // The root is cast, not searched for, and only after cb_equipment is found.
      ConstraintLayout clInfoSelect = (ConstraintLayout) rootView;

      id = R.id.stv_equipment;
      TextView stvEquipment = rootView.findViewById(id);
      if (stvEquipment == null) {
        break missingId;
      }

      return new ItemJqxxSecendABinding((ConstraintLayout) rootView, cbEquipment, clInfoSelect,
          stvEquipment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

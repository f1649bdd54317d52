/*
 * Gives typed access to the views of the item_person_info layout. Both inflate methods end in
 * bind, which looks up five children by id and also stores the root as llItem. If any child is
 * missing, bind throws an error naming it. If the root is not a RadiusLinearLayout, the cast in
 * bind throws ClassCastException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemPersonInfoBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final CheckBox cbEquipment;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself.
   */
  @NonNull
  public final RadiusLinearLayout llItem;

  /**
   * Declared as SuperButton, so the view with id stvName must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SuperButton stvName;

  @NonNull
  public final SuperTextView stvPeople;

  private ItemPersonInfoBinding(@NonNull RadiusLinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnChat, @NonNull CheckBox cbEquipment, @NonNull RadiusLinearLayout llItem,
      @NonNull SuperButton stvName, @NonNull SuperTextView stvPeople) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.cbEquipment = cbEquipment;
    this.llItem = llItem;
    this.stvName = stvName;
    this.stvPeople = stvPeople;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false keeps the return
    // value the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_person_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // Before each lookup id is set to the id being searched for, so a break leaves it naming the
    // missing view. The checks run in the order written, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.cb_equipment;
      CheckBox cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // This needs no null check and leaves id unchanged. A root of another class throws here,
      // before the lookups of stvName and stvPeople.
      RadiusLinearLayout llItem = (RadiusLinearLayout) rootView;

      id = R.id.stvName;
      SuperButton stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stvPeople;
      SuperTextView stvPeople = rootView.findViewById(id);
      if (stvPeople == null) {
        break missingId;
      }

      // rootView and llItem are passed the same object under two names.
      return new ItemPersonInfoBinding((RadiusLinearLayout) rootView, btnCall, btnChat, cbEquipment,
          llItem, stvName, stvPeople);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

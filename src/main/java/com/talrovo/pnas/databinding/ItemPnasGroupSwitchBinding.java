/*
 * Turns the item_pnas_group_switch layout into a typed holder whose final fields are the root
 * RadiusLinearLayout and the TextViews tvBh and tvName. Both inflate overloads funnel into bind,
 * which resolves each view once and either returns a fully populated binding or throws, so no
 * field is ever left null.
 */
package com.talrovo.pnas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.talrovo.pnas.R;

public final class ItemPnasGroupSwitchBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Always the same object as rootView: bind takes it by casting the root, not through an ID
   * lookup.
   */
  @NonNull
  public final RadiusLinearLayout rllContent;

  @NonNull
  public final TextView tvBh;

  @NonNull
  public final TextView tvName;

  private ItemPnasGroupSwitchBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout rllContent, @NonNull TextView tvBh, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rllContent = rllContent;
    this.tvBh = tvBh;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnasGroupSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPnasGroupSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false and the view is added by hand below, so bind always
    // receives the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pnas_group_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPnasGroupSwitchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException, not with
      // the missing-ID message.
      RadiusLinearLayout rllContent = (RadiusLinearLayout) rootView;

      id = R.id.tv_bh;
      TextView tvBh = rootView.findViewById(id);
      if (tvBh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPnasGroupSwitchBinding((RadiusLinearLayout) rootView, rllContent, tvBh,
          tvName);
    }
    // id still holds the ID of the lookup that failed; if tv_bh is found but tv_name is not, the
    // message ends with the full resource name of tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_sjcj_sjtc_sx_sr_dlwz layout: four RadiusEditText
 * fields named by compass direction, plus name, required-marker and divider views under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child by ID in a fixed
 * order and either builds the holder or throws for the first child it cannot find. Every field is
 * final and set once in the private constructor, so callers read the views straight from the
 * public fields.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjtcSxSrDlwzBinding implements ViewBinding {
  /**
   * The same object as itemLayout, because bind passes the root view into both slots; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etContentInputEast;

  @NonNull
  public final RadiusEditText etContentInputNorth;

  @NonNull
  public final RadiusEditText etContentInputSouth;

  @NonNull
  public final RadiusEditText etContentInputWest;

  /**
   * Not found by ID: bind casts the root itself into this field, so itemLayout == getRoot().
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has already confirmed that each view argument
   * is non-null.
   */
  private ItemSjcjSjtcSxSrDlwzBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText etContentInputEast, @NonNull RadiusEditText etContentInputNorth,
      @NonNull RadiusEditText etContentInputSouth, @NonNull RadiusEditText etContentInputWest,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvName, @NonNull TextView tvRequired,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etContentInputEast = etContentInputEast;
    this.etContentInputNorth = etContentInputNorth;
    this.etContentInputSouth = etContentInputSouth;
    this.etContentInputWest = etContentInputWest;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjtcSxSrDlwzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjtcSxSrDlwzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the inflated root; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_sjcj_sjtc_sx_sr_dlwz, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjtcSxSrDlwzBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss: if both the north and west inputs are absent, only north's
      // ID reaches the error, and south and west are never searched.
      id = R.id.et_content_input_east;
      RadiusEditText etContentInputEast = rootView.findViewById(id);
      if (etContentInputEast == null) {
        break missingId;
      }

      id = R.id.et_content_input_north;
      RadiusEditText etContentInputNorth = rootView.findViewById(id);
      if (etContentInputNorth == null) {
        break missingId;
      }

      id = R.id.et_content_input_south;
      RadiusEditText etContentInputSouth = rootView.findViewById(id);
      if (etContentInputSouth == null) {
        break missingId;
      }

      id = R.id.et_content_input_west;
      RadiusEditText etContentInputWest = rootView.findViewById(id);
      if (etContentInputWest == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // tv_name is read from the imlibrary package's ID constants rather than the app's, so the
      // layout's view must carry that exact ID.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemSjcjSjtcSxSrDlwzBinding((LinearLayout) rootView, etContentInputEast,
          etContentInputNorth, etContentInputSouth, etContentInputWest, itemLayout, tvName,
          tvRequired, vDivider);
    }
    // Turns the numeric ID into its resource name; a missing north input gives a message ending in
    // id/et_content_input_north.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_schedule_car layout, whose root is a CardView, and exposes its four text views
 * plus the root card as typed fields. The inflate overloads end in bind, which checks each child
 * before building an instance and throws on the first one missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemScheduleCarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object getRoot returns, taken from the bound view itself rather than looked up.
   */
  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  private ItemScheduleCarBinding(@NonNull CardView rootView, @NonNull CardView itemRoot,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the returned view is
    // this layout's root. Attaching happens next only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_schedule_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the item card, so no lookup is needed. A root that is not a CardView
      // throws ClassCastException here, before any child is checked.
      CardView itemRoot = (CardView) rootView;

      // The IDs in this method come from three R classes; findViewById matches on the int value
      // only.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemScheduleCarBinding((CardView) rootView, itemRoot, tvName, tvNumber, tvStatus,
          tvUnit);
    }
    // id still holds the last ID tried, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

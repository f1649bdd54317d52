/*
 * Holds typed references to the three TextViews of the shift_layout resource and to its
 * RelativeLayout root, which is exposed both as layoutShift and through getRoot. inflate creates
 * the hierarchy and hands it to bind, which can also be called on an existing root. bind checks
 * the children base, tv_card and tv_number in that order and throws on the first that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ShiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView base;

  @NonNull
  public final RelativeLayout layoutShift;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvNumber;

  /**
   * layoutShift receives the same object as rootView.
   */
  private ShiftLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView base,
      @NonNull RelativeLayout layoutShift, @NonNull TextView tvCard, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.base = base;
    this.layoutShift = layoutShift;
    this.tvCard = tvCard;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so that parent only provides
    // layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.shift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search is what lets the failure path report the view that was not
      // found.
      id = R.id.base;
      TextView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      // This is an alias of the root placed between lookups; it leaves id untouched, and the cast
      // throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout layoutShift = (RelativeLayout) rootView;

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when base, tv_card and tv_number were all found.
      return new ShiftLayoutBinding((RelativeLayout) rootView, base, layoutShift, tvCard, tvNumber);
    }
    // Entered only via break, so id holds the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

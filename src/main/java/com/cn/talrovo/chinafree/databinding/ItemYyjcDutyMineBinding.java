/*
 * Exposes the three TextViews gw, rq and ry of a layout with a LinearLayout root as final fields.
 * The two inflate methods differ only in parent handling and both finish in bind; bind can also be
 * called on a view inflated elsewhere, provided it holds the three ids.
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

public final class ItemYyjcDutyMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gw;

  @NonNull
  public final TextView rq;

  @NonNull
  public final TextView ry;

  private ItemYyjcDutyMineBinding(@NonNull LinearLayout rootView, @NonNull TextView gw,
      @NonNull TextView rq, @NonNull TextView ry) {
    this.rootView = rootView;
    this.gw = gw;
    this.rq = rq;
    this.ry = ry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyjcDutyMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent is false and no addView call can fail.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyjcDutyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yyjc_duty_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyjcDutyMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      // gw is checked first; when several views are missing, only the first in the order gw, rq,
      // ry appears in the message.
      id = R.id.gw;
      TextView gw = rootView.findViewById(id);
      if (gw == null) {
        break missingId;
      }

      id = R.id.rq;
      TextView rq = rootView.findViewById(id);
      if (rq == null) {
        break missingId;
      }

      id = R.id.ry;
      TextView ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      return new ItemYyjcDutyMineBinding((LinearLayout) rootView, gw, rq, ry);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

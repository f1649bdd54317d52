/*
 * Binds a LinearLayout-rooted layout to its three TextViews gw, mc and zw. Inflation always goes
 * through bind, which checks the three ids in the order gw, mc, zw and casts the root, so a
 * returned instance always has every field set.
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

public final class ItemYyjcDutyDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gw;

  @NonNull
  public final TextView mc;

  @NonNull
  public final TextView zw;

  private ItemYyjcDutyDayBinding(@NonNull LinearLayout rootView, @NonNull TextView gw,
      @NonNull TextView mc, @NonNull TextView zw) {
    this.rootView = rootView;
    this.gw = gw;
    this.mc = mc;
    this.zw = zw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYyjcDutyDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYyjcDutyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView instead,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yyjc_duty_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYyjcDutyDayBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      id = R.id.gw;
      TextView gw = rootView.findViewById(id);
      if (gw == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      // Last lookup: if gw and mc were found but zw was not, id now equals R.id.zw and the error
      // reports that id.
      id = R.id.zw;
      TextView zw = rootView.findViewById(id);
      if (zw == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a LinearLayout.
      return new ItemYyjcDutyDayBinding((LinearLayout) rootView, gw, mc, zw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

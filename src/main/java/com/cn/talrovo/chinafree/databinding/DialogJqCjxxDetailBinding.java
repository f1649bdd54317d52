/*
 * Binds the dialog_jq_cjxx_detail layout to typed fields for its nine child views, including a
 * RecyclerView and a LinearLayout group. The inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, then delegate to bind. bind walks the ids in field
 * order, stops at the first one not found and throws a NullPointerException naming it. Only when
 * every view is present does it build the instance, whose fields are final and non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class DialogJqCjxxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final TextView cdcl;

  @NonNull
  public final TextView cdrs;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ddgb;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView lxdh;

  @NonNull
  public final LinearLayout lxdhGroup;

  private DialogJqCjxxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carList, @NonNull TextView cdcl, @NonNull TextView cdrs,
      @NonNull ImageView close, @NonNull TextView ddgb, @NonNull TextView deptName,
      @NonNull TextView edit, @NonNull TextView lxdh, @NonNull LinearLayout lxdhGroup) {
    this.rootView = rootView;
    this.carList = carList;
    this.cdcl = cdcl;
    this.cdrs = cdrs;
    this.close = close;
    this.ddgb = ddgb;
    this.deptName = deptName;
    this.edit = edit;
    this.lxdh = lxdh;
    this.lxdhGroup = lxdhGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJqCjxxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJqCjxxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_jq_cjxx_detail, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJqCjxxDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set, which the error path turns
    // into a readable name.
    missingId: {
      id = R.id.car_list;
      RecyclerView carList = rootView.findViewById(id);
      if (carList == null) {
        break missingId;
      }

      // cdcl, cdrs, ddgb and dept_name take their ids from another module's R class, so the layout
      // must use those same ids.
      id = com.cn.talrovo.chinafree.yyjc.R.id.cdcl;
      TextView cdcl = rootView.findViewById(id);
      if (cdcl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.cdrs;
      TextView cdrs = rootView.findViewById(id);
      if (cdrs == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ddgb;
      TextView ddgb = rootView.findViewById(id);
      if (ddgb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.dept_name;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.lxdh;
      TextView lxdh = rootView.findViewById(id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.lxdh_group;
      LinearLayout lxdhGroup = rootView.findViewById(id);
      if (lxdhGroup == null) {
        break missingId;
      }

      // Built only after all nine lookups succeeded; a root that is not a LinearLayout fails at
      // this cast.
      return new DialogJqCjxxDetailBinding((LinearLayout) rootView, carList, cdcl, cdrs, close,
          ddgb, deptName, edit, lxdh, lxdhGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

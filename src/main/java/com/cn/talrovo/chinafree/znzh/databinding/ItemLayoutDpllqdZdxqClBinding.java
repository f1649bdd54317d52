/*
 * Holds typed references to the four required TextViews of the item_layout_dpllqd_zdxq_cl layout,
 * created either by inflate, which builds the view tree and passes it on, or by bind, which wraps
 * an existing tree.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutDpllqdZdxqClBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final TextView tvClmc;

  @NonNull
  public final TextView tvClwz;

  @NonNull
  public final TextView tvClzt;

  @NonNull
  public final TextView tvPm;

  /**
   * Points to the same RadiusLinearLayout object as the private root field, because bind passes
   * the one root view for both constructor arguments.
   */
  @NonNull
  public final RadiusLinearLayout rootView;

  private ItemLayoutDpllqdZdxqClBinding(@NonNull RadiusLinearLayout root, @NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvClmc, @NonNull TextView tvClwz, @NonNull TextView tvClzt,
      @NonNull TextView tvPm) {
    this.root = root;
    this.rootView = rootView;
    this.tvClmc = tvClmc;
    this.tvClwz = tvClwz;
    this.tvClzt = tvClzt;
    this.tvPm = tvPm;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutDpllqdZdxqClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attaching happens
   * afterward through addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemLayoutDpllqdZdxqClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_dpllqd_zdxq_cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDpllqdZdxqClBinding bind(@NonNull View rootView) {
    // A root of any other view type makes this cast throw ClassCastException before any lookup
    // runs.
    RadiusLinearLayout root = (RadiusLinearLayout)rootView;

    // Holds the ID of the lookup in progress, so after a break it names the first view not found;
    // if tv_clmc and tv_clwz exist but tv_clzt does not, the thrown message carries tv_clzt's
    // resource name.
    int id;
    missingId: {
      id = R.id.tv_clmc;
      TextView tvClmc = rootView.findViewById(id);
      if (tvClmc == null) {
        break missingId;
      }

      id = R.id.tv_clwz;
      TextView tvClwz = rootView.findViewById(id);
      if (tvClwz == null) {
        break missingId;
      }

      id = R.id.tv_clzt;
      TextView tvClzt = rootView.findViewById(id);
      if (tvClzt == null) {
        break missingId;
      }

      id = R.id.tv_pm;
      TextView tvPm = rootView.findViewById(id);
      if (tvPm == null) {
        break missingId;
      }

      return new ItemLayoutDpllqdZdxqClBinding((RadiusLinearLayout) rootView, root, tvClmc, tvClwz,
          tvClzt, tvPm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

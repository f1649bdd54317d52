/*
 * Gives typed access to the views of the item_medicament_layout layout. Both inflate methods end
 * in bind, which looks up thirteen children by id and takes one more field straight from the root.
 * A layout that lacks any looked-up child, or whose root is not a RadiusRelativeLayout, fails in
 * bind with a message naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemMedicamentLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RelativeLayout rlZbzt;

  @NonNull
  public final RadiusLinearLayout rllCl;

  @NonNull
  public final RadiusLinearLayout rllDelete;

  @NonNull
  public final RadiusLinearLayout rllEdit;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself and not from a
   * lookup.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final RadiusTextView rtvCl;

  @NonNull
  public final RadiusTextView rtvQclx;

  @NonNull
  public final RadiusTextView rtvZbzt;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZblx;

  @NonNull
  public final TextView tvZbsl;

  @NonNull
  public final TextView tvZbzt;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field of a finished binding is
   * non-null.
   */
  private ItemMedicamentLayoutBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOperation,
      @NonNull RelativeLayout rlZbzt, @NonNull RadiusLinearLayout rllCl,
      @NonNull RadiusLinearLayout rllDelete, @NonNull RadiusLinearLayout rllEdit,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull RadiusTextView rtvCl,
      @NonNull RadiusTextView rtvQclx, @NonNull RadiusTextView rtvZbzt, @NonNull TextView tvUnit,
      @NonNull TextView tvZblx, @NonNull TextView tvZbsl, @NonNull TextView tvZbzt) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llOperation = llOperation;
    this.rlZbzt = rlZbzt;
    this.rllCl = rllCl;
    this.rllDelete = rllDelete;
    this.rllEdit = rllEdit;
    this.rrlRoot = rrlRoot;
    this.rtvCl = rtvCl;
    this.rtvQclx = rtvQclx;
    this.rtvZbzt = rtvZbzt;
    this.tvUnit = tvUnit;
    this.tvZblx = tvZblx;
    this.tvZbsl = tvZbsl;
    this.tvZbzt = tvZbzt;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicamentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicamentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false keeps the return
    // value the inflated root, which bind casts, rather than parent.
    View root = inflater.inflate(R.layout.item_medicament_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicamentLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // Before each lookup id is set to the id being searched for, so a break leaves it naming the
    // missing view. The checks run in the order written, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.ll_content;
      // The generic findViewById result is cast to LinearLayout, so a view with this id but of a
      // different class throws ClassCastException instead.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rl_zbzt;
      RelativeLayout rlZbzt = rootView.findViewById(id);
      if (rlZbzt == null) {
        break missingId;
      }

      id = R.id.rll_cl;
      RadiusLinearLayout rllCl = rootView.findViewById(id);
      if (rllCl == null) {
        break missingId;
      }

      id = R.id.rll_delete;
      RadiusLinearLayout rllDelete = rootView.findViewById(id);
      if (rllDelete == null) {
        break missingId;
      }

      id = R.id.rll_edit;
      RadiusLinearLayout rllEdit = rootView.findViewById(id);
      if (rllEdit == null) {
        break missingId;
      }

      // This needs no null check and does not update id, since the root is already known. A root
      // that is not a RadiusRelativeLayout throws ClassCastException here, before any later
      // lookup.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

      id = R.id.rtv_cl;
      RadiusTextView rtvCl = rootView.findViewById(id);
      if (rtvCl == null) {
        break missingId;
      }

      id = R.id.rtv_qclx;
      RadiusTextView rtvQclx = rootView.findViewById(id);
      if (rtvQclx == null) {
        break missingId;
      }

      id = R.id.rtv_zbzt;
      RadiusTextView rtvZbzt = rootView.findViewById(id);
      if (rtvZbzt == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_zblx;
      TextView tvZblx = rootView.findViewById(id);
      if (tvZblx == null) {
        break missingId;
      }

      id = R.id.tv_zbsl;
      TextView tvZbsl = rootView.findViewById(id);
      if (tvZbsl == null) {
        break missingId;
      }

      id = R.id.tv_zbzt;
      TextView tvZbzt = rootView.findViewById(id);
      if (tvZbzt == null) {
        break missingId;
      }

      // rootView and rrlRoot are passed the same object under two names.
      return new ItemMedicamentLayoutBinding((RadiusRelativeLayout) rootView, llContent,
          llOperation, rlZbzt, rllCl, rllDelete, rllEdit, rrlRoot, rtvCl, rtvQclx, rtvZbzt, tvUnit,
          tvZblx, tvZbsl, tvZbzt);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

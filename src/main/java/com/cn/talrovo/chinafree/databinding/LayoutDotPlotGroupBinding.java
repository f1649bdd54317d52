/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout, also
 * exposed as rlRoot. inflate builds the view tree and hands it to bind, which resolves nine
 * children by ID in a fixed order. The binding is built through the private constructor only if
 * all nine are present. A missing child ends in a NullPointerException naming its ID, so callers
 * may use every field without null checks for as long as they keep this tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.CustomTriangleView;

public final class LayoutDotPlotGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTriangleView ctvPoint;

  @NonNull
  public final RadiusEditText editPonit;

  @NonNull
  public final ImageView iconPonit;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Same object as the root; bind casts rather than looks it up.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvSubmit;

  @NonNull
  public final View textLine;

  @NonNull
  public final RadiusEditText textPonit;

  @NonNull
  public final View vMarker;

  private LayoutDotPlotGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTriangleView ctvPoint, @NonNull RadiusEditText editPonit,
      @NonNull ImageView iconPonit, @NonNull LinearLayout llSubmit, @NonNull RelativeLayout rlRoot,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvSubmit,
      @NonNull View textLine, @NonNull RadiusEditText textPonit, @NonNull View vMarker) {
    this.rootView = rootView;
    this.ctvPoint = ctvPoint;
    this.editPonit = editPonit;
    this.iconPonit = iconPonit;
    this.llSubmit = llSubmit;
    this.rlRoot = rlRoot;
    this.rtvCancel = rtvCancel;
    this.rtvSubmit = rtvSubmit;
    this.textLine = textLine;
    this.textPonit = textPonit;
    this.vMarker = vMarker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDotPlotGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDotPlotGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_dot_plot_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDotPlotGroupBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.ctv_point;
      CustomTriangleView ctvPoint = rootView.findViewById(id);
      if (ctvPoint == null) {
        break missingId;
      }

      id = R.id.edit_ponit;
      RadiusEditText editPonit = rootView.findViewById(id);
      if (editPonit == null) {
        break missingId;
      }

      id = R.id.icon_ponit;
      ImageView iconPonit = rootView.findViewById(id);
      if (iconPonit == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      // The cast sits after the first four lookups, so a root that is not a RelativeLayout but
      // also lacks, say, edit_ponit fails with the missing-ID exception, not ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.text_line;
      View textLine = rootView.findViewById(id);
      if (textLine == null) {
        break missingId;
      }

      id = R.id.text_ponit;
      RadiusEditText textPonit = rootView.findViewById(id);
      if (textPonit == null) {
        break missingId;
      }

      id = R.id.v_marker;
      View vMarker = rootView.findViewById(id);
      if (vMarker == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root is cast a second time for the rootView
      // field.
      return new LayoutDotPlotGroupBinding((RelativeLayout) rootView, ctvPoint, editPonit, iconPonit,
          llSubmit, rlRoot, rtvCancel, rtvSubmit, textLine, textPonit, vMarker);
    }
    // getResourceName turns the raw int into a package:type/entry string; for example, it ends in
    // id/v_marker when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

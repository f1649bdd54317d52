/*
 * Binds a LinearLayout-rooted parameter form with three EditText inputs and five SuperTextView
 * rows to typed fields. inflate builds the tree from R.layout.layout_water_source_param_xfmt and
 * delegates to bind, and bind can also be called directly on an existing tree. bind resolves the
 * eight children in field order and throws on the first one missing, so an instance always has
 * every reference set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceParamXfmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGc;

  @NonNull
  public final EditText etTcSl;

  @NonNull
  public final EditText etTcWz;

  @NonNull
  public final SuperTextView stvSourceGc;

  @NonNull
  public final SuperTextView stvSourceTcSl;

  @NonNull
  public final SuperTextView stvSourceTcWz;

  @NonNull
  public final SuperTextView stvSourceYwSb;

  @NonNull
  public final SuperTextView stvTrsy;

  /**
   * Only bind calls this; the three EditTexts come first, then the five SuperTextViews, matching
   * the argument order in bind.
   */
  private LayoutWaterSourceParamXfmtBinding(@NonNull LinearLayout rootView, @NonNull EditText etGc,
      @NonNull EditText etTcSl, @NonNull EditText etTcWz, @NonNull SuperTextView stvSourceGc,
      @NonNull SuperTextView stvSourceTcSl, @NonNull SuperTextView stvSourceTcWz,
      @NonNull SuperTextView stvSourceYwSb, @NonNull SuperTextView stvTrsy) {
    this.rootView = rootView;
    this.etGc = etGc;
    this.etTcSl = etTcSl;
    this.etTcWz = etTcWz;
    this.stvSourceGc = stvSourceGc;
    this.stvSourceTcSl = stvSourceTcSl;
    this.stvSourceTcWz = stvSourceTcWz;
    this.stvSourceYwSb = stvSourceYwSb;
    this.stvTrsy = stvTrsy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceParamXfmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceParamXfmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_water_source_param_xfmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceParamXfmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // On a failed lookup the break skips the return, leaving id set to that lookup's constant for
    // the message below.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.etGc;
      EditText etGc = rootView.findViewById(id);
      if (etGc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.etTcSl;
      EditText etTcSl = rootView.findViewById(id);
      if (etTcSl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.etTcWz;
      EditText etTcWz = rootView.findViewById(id);
      if (etTcWz == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both stvSourceGc and stvTrsy are missing, only
      // stvSourceGc is named.
      id = R.id.stvSourceGc;
      SuperTextView stvSourceGc = rootView.findViewById(id);
      if (stvSourceGc == null) {
        break missingId;
      }

      id = R.id.stvSourceTcSl;
      SuperTextView stvSourceTcSl = rootView.findViewById(id);
      if (stvSourceTcSl == null) {
        break missingId;
      }

      id = R.id.stvSourceTcWz;
      SuperTextView stvSourceTcWz = rootView.findViewById(id);
      if (stvSourceTcWz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceYwSb;
      SuperTextView stvSourceYwSb = rootView.findViewById(id);
      if (stvSourceYwSb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvTrsy;
      SuperTextView stvTrsy = rootView.findViewById(id);
      if (stvTrsy == null) {
        break missingId;
      }

      // The root cast runs last, so a tree with all eight children but a root other than
      // LinearLayout fails here with ClassCastException.
      return new LayoutWaterSourceParamXfmtBinding((LinearLayout) rootView, etGc, etTcSl, etTcWz,
          stvSourceGc, stvSourceTcSl, stvSourceTcWz, stvSourceYwSb, stvTrsy);
    }
    // Resolving the id to its resource name uses the root's Resources; an id those resources do
    // not know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the _xpopup_landscape_plotting_fbzl layout in typed fields: two editable text fields, a
 * container row, cancel and confirm buttons from the radius library, and three texts. inflate
 * creates the tree and hands it to bind. bind checks each child by id and casts the root to
 * FrameLayout; that root is stored as rootView and again as flContent. The binding only holds
 * these final references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingFbzlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Same object as rootView, because bind assigns the cast root to this field.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llZlbh;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final TextView tvDdDept;

  @NonNull
  public final TextView tvMyDept;

  @NonNull
  public final TextView tvZlbh;

  /**
   * Nine view arguments beyond the root, in the order bind passes them; the two FrameLayout
   * arguments are the same instance.
   */
  private XpopupLandscapePlottingFbzlBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llZlbh, @NonNull RadiusTextView rtvCancel,
      @NonNull RadiusTextView rtvConfirm, @NonNull TextView tvDdDept, @NonNull TextView tvMyDept,
      @NonNull TextView tvZlbh) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flContent = flContent;
    this.llZlbh = llZlbh;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.tvDdDept = tvDdDept;
    this.tvMyDept = tvMyDept;
    this.tvZlbh = tvZlbh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingFbzlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingFbzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the layout root itself, which bind needs; attaching
    // follows only when requested.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_fbzl, parent, false);
    // attachToParent true with a null parent would fail at addView, so callers must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingFbzlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Order of checks: et_content, et_title, root cast, ll_zlbh, rtv_cancel, rtv_confirm,
      // tv_dd_dept, tv_my_dept, tv_zlbh.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // This cast sits after the two text field lookups. A non-FrameLayout root therefore throws
      // ClassCastException only once et_content and et_title are found; otherwise the missing-view
      // error comes first.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ll_zlbh;
      LinearLayout llZlbh = rootView.findViewById(id);
      if (llZlbh == null) {
        break missingId;
      }

      id = R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dd_dept;
      TextView tvDdDept = rootView.findViewById(id);
      if (tvDdDept == null) {
        break missingId;
      }

      id = R.id.tv_my_dept;
      TextView tvMyDept = rootView.findViewById(id);
      if (tvMyDept == null) {
        break missingId;
      }

      // This is the last required lookup; after it succeeds, the binding is built.
      id = R.id.tv_zlbh;
      TextView tvZlbh = rootView.findViewById(id);
      if (tvZlbh == null) {
        break missingId;
      }

      return new XpopupLandscapePlottingFbzlBinding((FrameLayout) rootView, etContent, etTitle,
          flContent, llZlbh, rtvCancel, rtvConfirm, tvDdDept, tvMyDept, tvZlbh);
    }
    // id is the most recently assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

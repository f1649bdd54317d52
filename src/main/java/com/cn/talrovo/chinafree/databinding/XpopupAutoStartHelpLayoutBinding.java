/*
 * Binds the _xpopup_auto_start_help_layout layout, a LinearLayout with a radius check box, three
 * SuperButtons and a content text view. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves the five ids in order and returns a holder only when all of them
 * exist.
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

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusCheckBox;
import com.cn.talrovo.chinafree.R;

public final class XpopupAutoStartHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusCheckBox rcbNoRemind;

  @NonNull
  public final SuperButton sbtnCancel;

  @NonNull
  public final SuperButton sbtnLate;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final TextView tvContent;

  private XpopupAutoStartHelpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusCheckBox rcbNoRemind, @NonNull SuperButton sbtnCancel,
      @NonNull SuperButton sbtnLate, @NonNull SuperButton sbtnSubmit, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rcbNoRemind = rcbNoRemind;
    this.sbtnCancel = sbtnCancel;
    this.sbtnLate = sbtnLate;
    this.sbtnSubmit = sbtnSubmit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAutoStartHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAutoStartHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the layout root as the return value. The explicit addView needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_auto_start_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAutoStartHelpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rcb_no_remind;
      RadiusCheckBox rcbNoRemind = (RadiusCheckBox) rootView.findViewById(id);
      if (rcbNoRemind == null) {
        break missingId;
      }

      id = R.id.sbtn_cancel;
      SuperButton sbtnCancel = (SuperButton) rootView.findViewById(id);
      if (sbtnCancel == null) {
        break missingId;
      }

      id = R.id.sbtn_late;
      SuperButton sbtnLate = (SuperButton) rootView.findViewById(id);
      if (sbtnLate == null) {
        break missingId;
      }

      id = R.id.sbtn_submit;
      SuperButton sbtnSubmit = (SuperButton) rootView.findViewById(id);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new XpopupAutoStartHelpLayoutBinding((LinearLayout) rootView, rcbNoRemind, sbtnCancel,
          sbtnLate, sbtnSubmit, tvContent);
    }
    // id holds the first id that came back null, for example sbtn_late when the two views before
    // it exist. getResourceName turns it into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

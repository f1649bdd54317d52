/*
 * Binds the six child views of the _xpopup_add_car_with_persons_layout layout to typed fields.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks each view up by
 * id and wraps them, together with the root, in an immutable holder. Callers that already own an
 * inflated tree can call bind directly and go through the same checks.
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

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupAddCarWithPersonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDbld;

  @NonNull
  public final RadiusEditText retCdrs;

  @NonNull
  public final RadiusTextView retDbld;

  @NonNull
  public final RelativeLayout rlDbld;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  private XpopupAddCarWithPersonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDbld, @NonNull RadiusEditText retCdrs, @NonNull RadiusTextView retDbld,
      @NonNull RelativeLayout rlDbld, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.ivDbld = ivDbld;
    this.retCdrs = retCdrs;
    this.retDbld = retDbld;
    this.rlDbld = rlDbld;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddCarWithPersonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddCarWithPersonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root rather than parent, which
    // is what bind needs, while a non-null parent still supplies layout params. The manual addView
    // then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_add_car_with_persons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddCarWithPersonsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_dbld;
      ImageView ivDbld = (ImageView) rootView.findViewById(id);
      if (ivDbld == null) {
        break missingId;
      }

      id = R.id.ret_cdrs;
      RadiusEditText retCdrs = (RadiusEditText) rootView.findViewById(id);
      if (retCdrs == null) {
        break missingId;
      }

      id = R.id.ret_dbld;
      RadiusTextView retDbld = (RadiusTextView) rootView.findViewById(id);
      if (retDbld == null) {
        break missingId;
      }

      id = R.id.rl_dbld;
      RelativeLayout rlDbld = (RelativeLayout) rootView.findViewById(id);
      if (rlDbld == null) {
        break missingId;
      }

      id = R.id.stvCancel;
      SuperButton stvCancel = (SuperButton) rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stvSubmit;
      SuperButton stvSubmit = (SuperButton) rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new XpopupAddCarWithPersonsLayoutBinding((LinearLayout) rootView, ivDbld, retCdrs,
          retDbld, rlDbld, stvCancel, stvSubmit);
    }
    // id holds the lookup that failed, so a tree lacking ret_cdrs gives a message ending in the
    // package-qualified name of id/ret_cdrs. Only the first absent view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the _popup_change_yygl_type resource: two LinearLayouts
 * named auto and noAuto, a close ImageView, and the RadiusLinearLayout root. The root is exposed
 * both through getRoot and through the public field root. Each inflate overload ends in bind,
 * which looks up the three children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class PopupChangeYyglTypeBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout auto;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout noAuto;

  @NonNull
  public final RadiusLinearLayout root;

  /**
   * rootView and root are always the same object when built by bind.
   */
  private PopupChangeYyglTypeBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout auto, @NonNull ImageView close, @NonNull LinearLayout noAuto,
      @NonNull RadiusLinearLayout root) {
    this.rootView = rootView;
    this.auto = auto;
    this.close = close;
    this.noAuto = noAuto;
    this.root = root;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeYyglTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeYyglTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added below only when attachToParent is true, and
    // then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout._popup_change_yygl_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeYyglTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order auto, close, no_auto, so if several are absent the message
      // names the earliest in that order.
      id = R.id.auto;
      LinearLayout auto = rootView.findViewById(id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.no_auto;
      LinearLayout noAuto = rootView.findViewById(id);
      if (noAuto == null) {
        break missingId;
      }

      // The root needs no lookup; this cast, and the one on the next statement, throw
      // ClassCastException if the bound view is not a RadiusLinearLayout.
      RadiusLinearLayout root = (RadiusLinearLayout) rootView;

      return new PopupChangeYyglTypeBinding((RadiusLinearLayout) rootView, auto, close, noAuto,
          root);
    }
    // Only a break reaches this point; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

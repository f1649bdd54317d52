/*
 * Holds typed references to the two RadiusTextViews of the straight_arrow_grop_action resource,
 * last_step and save, and to the LinearLayout root. That root is stored twice, as rootView and as
 * actionRoot. Callers inflate through either inflate overload or call bind directly; bind searches
 * for both children and throws a NullPointerException with the resource name of the first one that
 * is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class StraightArrowGropActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionRoot;

  @NonNull
  public final RadiusTextView lastStep;

  @NonNull
  public final RadiusTextView save;

  /**
   * actionRoot and rootView are the same object when built by bind.
   */
  private StraightArrowGropActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionRoot, @NonNull RadiusTextView lastStep,
      @NonNull RadiusTextView save) {
    this.rootView = rootView;
    this.actionRoot = actionRoot;
    this.lastStep = lastStep;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StraightArrowGropActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StraightArrowGropActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the root is added
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.straight_arrow_grop_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StraightArrowGropActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root alias needs no lookup, so it can never be the reported missing view; the cast
      // fails for any root other than a LinearLayout.
      LinearLayout actionRoot = (LinearLayout) rootView;

      // last_step is checked before save, so if both are absent the message names last_step.
      id = R.id.last_step;
      RadiusTextView lastStep = rootView.findViewById(id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.save;
      RadiusTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      return new StraightArrowGropActionBinding((LinearLayout) rootView, actionRoot, lastStep,
          save);
    }
    // Reached only after a break; id is the last one assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

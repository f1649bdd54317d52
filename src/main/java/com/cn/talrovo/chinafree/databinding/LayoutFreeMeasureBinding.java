/*
 * Binds a layout whose LinearLayout root holds three RadiusTextViews: lastStep, reset and save.
 * The root is also exposed as actionRoot, so getRoot() and actionRoot return the same object. bind
 * checks the three child ids in order and stops at the first missing one; the inflate methods only
 * create the tree and defer to bind.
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

public final class LayoutFreeMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionRoot;

  @NonNull
  public final RadiusTextView lastStep;

  @NonNull
  public final RadiusTextView reset;

  @NonNull
  public final RadiusTextView save;

  private LayoutFreeMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionRoot, @NonNull RadiusTextView lastStep,
      @NonNull RadiusTextView reset, @NonNull RadiusTextView save) {
    this.rootView = rootView;
    this.actionRoot = actionRoot;
    this.lastStep = lastStep;
    this.reset = reset;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would throw at addView, so attaching needs a real
    // parent.
    View root = inflater.inflate(R.layout.layout_free_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeMeasureBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      // actionRoot is the root view itself, not a lookup, so it can never be missing and is not
      // part of the id check.
      LinearLayout actionRoot = (LinearLayout) rootView;

      id = R.id.last_step;
      RadiusTextView lastStep = rootView.findViewById(id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.reset;
      RadiusTextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      RadiusTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field; both casts give the same object.
      return new LayoutFreeMeasureBinding((LinearLayout) rootView, actionRoot, lastStep, reset,
          save);
    }
    // For example, with last_step and reset present but save absent, id is R.id.save here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

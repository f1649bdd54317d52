/*
 * Binds the fire_terminal_layout tree, a LinearLayout holding four SuperTextViews, and exposes
 * each one as a final field. inflate creates the tree and passes its root to bind. bind finds the
 * four rows by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent, so a binding exists only when all four are present.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Binding class for resource file R.layout.fire_terminal_layout.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class FireTerminalLayoutBinding implements ViewBinding {
  // Private root, reachable through getRoot.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvHeight;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvUnit;

  // Called only by bind, after every lookup has succeeded, so no field is ever null.
  private FireTerminalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvHeight, @NonNull SuperTextView stvNumber,
      @NonNull SuperTextView stvPlace, @NonNull SuperTextView stvUnit) {
    this.rootView = rootView;
    this.stvHeight = stvHeight;
    this.stvNumber = stvNumber;
    this.stvPlace = stvPlace;
    this.stvUnit = stvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs. Attaching is
    // handled separately just below.
    View root = inflater.inflate(R.layout.fire_terminal_layout, parent, false);
    // attachToParent true with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireTerminalLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is updated before each lookup, so when a break happens it names the view that was not
    // found.
    missingId: {
      id = R.id.stv_height;
      SuperTextView stvHeight = rootView.findViewById(id);
      if (stvHeight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_number;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a LinearLayout.
      return new FireTerminalLayoutBinding((LinearLayout) rootView, stvHeight, stvNumber, stvPlace,
          stvUnit);
    }
    // Turns the failed id into its resource name for the exception message, e.g. a missing
    // stv_unit is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

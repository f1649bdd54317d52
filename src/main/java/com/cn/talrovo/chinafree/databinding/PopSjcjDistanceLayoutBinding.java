/*
 * Wraps the pop_sjcj_distance_layout layout in typed fields. inflate builds the view tree and
 * passes it to bind, which looks up six radio buttons and a radio group by id. bind then stores
 * them with the root, which must be a RelativeLayout and serves both as getRoot() and as
 * rlPopRoot. Use an inflate overload for a fresh tree, or bind for a tree that already exists; the
 * object holds only these references and no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * The private constructor means instances come only from bind, so every field is set once there
 * and is non-null whenever bind returns normally.
 */
public final class PopSjcjDistanceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rb04;

  @NonNull
  public final RadioButton rb05;

  @NonNull
  public final RadioButton rb06;

  @NonNull
  public final RadioGroup rgDistance;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout rlPopRoot;

  private PopSjcjDistanceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rb01,
      @NonNull RadioButton rb02, @NonNull RadioButton rb03, @NonNull RadioButton rb04,
      @NonNull RadioButton rb05, @NonNull RadioButton rb06, @NonNull RadioGroup rgDistance,
      @NonNull RelativeLayout rlPopRoot) {
    this.rootView = rootView;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb04 = rb04;
    this.rb05 = rb05;
    this.rb06 = rb06;
    this.rgDistance = rgDistance;
    this.rlPopRoot = rlPopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree; with a null parent the inflater has no parent from which to derive
   * the root's layout params.
   */
  @NonNull
  public static PopSjcjDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSjcjDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and attaches afterwards, so the call returns the layout's own
    // root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.pop_sjcj_distance_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSjcjDistanceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Lookups run rb_01 through rb_06 and then rg_distance, so when several ids are missing, the
      // exception names the first in that order.
      id = R.id.rb_01;
      RadioButton rb01 = rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb_03;
      RadioButton rb03 = rootView.findViewById(id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rb_04;
      RadioButton rb04 = rootView.findViewById(id);
      if (rb04 == null) {
        break missingId;
      }

      id = R.id.rb_05;
      RadioButton rb05 = rootView.findViewById(id);
      if (rb05 == null) {
        break missingId;
      }

      id = R.id.rb_06;
      RadioButton rb06 = rootView.findViewById(id);
      if (rb06 == null) {
        break missingId;
      }

      id = R.id.rg_distance;
      RadioGroup rgDistance = rootView.findViewById(id);
      if (rgDistance == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view error.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      return new PopSjcjDistanceLayoutBinding((RelativeLayout) rootView, rb01, rb02, rb03, rb04,
          rb05, rb06, rgDistance, rlPopRoot);
    }
    // Reached only by a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_yak_content layout, holding typed references to its root LinearLayout and nine
 * child views so callers use fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind finds each child by id, casts the root and throws if
 * any child is absent. bind can also be called directly on a tree inflated elsewhere. All fields
 * are final and set once in the private constructor, so an instance matches the tree it was built
 * from.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ItemYakContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group, icon and mc fields form three parallel sets: no suffix, 1 and 2. Their ids differ
   * in form: the groups use ya_group_1 and ya_group_2, while the icons and texts use ya_icon1 and
   * ya_mc1. Renaming ids in the layout must keep each spelling, or bind fails for that view.
   */
  @NonNull
  public final LinearLayout yaGroup;

  @NonNull
  public final LinearLayout yaGroup1;

  @NonNull
  public final LinearLayout yaGroup2;

  @NonNull
  public final ImageView yaIcon;

  @NonNull
  public final ImageView yaIcon1;

  @NonNull
  public final ImageView yaIcon2;

  @NonNull
  public final TextView yaMc;

  @NonNull
  public final TextView yaMc1;

  @NonNull
  public final TextView yaMc2;

  private ItemYakContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout yaGroup,
      @NonNull LinearLayout yaGroup1, @NonNull LinearLayout yaGroup2,
      @NonNull ImageView yaIcon, @NonNull ImageView yaIcon1, @NonNull ImageView yaIcon2,
      @NonNull TextView yaMc, @NonNull TextView yaMc1, @NonNull TextView yaMc2) {
    this.rootView = rootView;
    this.yaGroup = yaGroup;
    this.yaGroup1 = yaGroup1;
    this.yaGroup2 = yaGroup2;
    this.yaIcon = yaIcon;
    this.yaIcon1 = yaIcon1;
    this.yaIcon2 = yaIcon2;
    this.yaMc = yaMc;
    this.yaMc1 = yaMc1;
    this.yaMc2 = yaMc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYakContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYakContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // attaching is done separately below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_yak_content, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYakContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Views are looked up in a fixed order, and only the first missing id is reported; later ones
    // are not checked.
    missingId: {
      id = R.id.ya_group;
      LinearLayout yaGroup = rootView.findViewById(id);
      if (yaGroup == null) {
        break missingId;
      }

      id = R.id.ya_group_1;
      LinearLayout yaGroup1 = rootView.findViewById(id);
      if (yaGroup1 == null) {
        break missingId;
      }

      id = R.id.ya_group_2;
      LinearLayout yaGroup2 = rootView.findViewById(id);
      if (yaGroup2 == null) {
        break missingId;
      }

      id = R.id.ya_icon;
      ImageView yaIcon = rootView.findViewById(id);
      if (yaIcon == null) {
        break missingId;
      }

      id = R.id.ya_icon1;
      ImageView yaIcon1 = rootView.findViewById(id);
      if (yaIcon1 == null) {
        break missingId;
      }

      id = R.id.ya_icon2;
      ImageView yaIcon2 = rootView.findViewById(id);
      if (yaIcon2 == null) {
        break missingId;
      }

      id = R.id.ya_mc;
      TextView yaMc = rootView.findViewById(id);
      if (yaMc == null) {
        break missingId;
      }

      id = R.id.ya_mc1;
      TextView yaMc1 = rootView.findViewById(id);
      if (yaMc1 == null) {
        break missingId;
      }

      id = R.id.ya_mc2;
      TextView yaMc2 = rootView.findViewById(id);
      if (yaMc2 == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when handed a tree
      // whose root is not a LinearLayout.
      return new ItemYakContentBinding((LinearLayout) rootView, yaGroup, yaGroup1, yaGroup2,
          yaIcon, yaIcon1, yaIcon2, yaMc, yaMc1, yaMc2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the three text views of the item_banner_yjxx layout, bound once to a LinearLayout root.
 * The inflate overloads inflate the layout without attaching it and pass the root to bind. bind
 * finds dj, dz and nr by id in that order and stops at the first one that is absent.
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

import com.cn.talrovo.chinafree.R;

public final class ItemBannerYjxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dj;

  @NonNull
  public final TextView dz;

  @NonNull
  public final TextView nr;

  private ItemBannerYjxxBinding(@NonNull LinearLayout rootView, @NonNull TextView dj,
      @NonNull TextView dz, @NonNull TextView nr) {
    this.rootView = rootView;
    this.dj = dj;
    this.dz = dz;
    this.nr = nr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerYjxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerYjxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps parent's layout params while this method
    // decides on attachment. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_yjxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerYjxxBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips the constructor and id still holds that lookup's
    // id. For example, a layout lacking dz throws after dj was found, and the message names dz.
    missingId: {
      id = R.id.dj;
      TextView dj = rootView.findViewById(id);
      if (dj == null) {
        break missingId;
      }

      id = R.id.dz;
      TextView dz = rootView.findViewById(id);
      if (dz == null) {
        break missingId;
      }

      id = R.id.nr;
      TextView nr = rootView.findViewById(id);
      if (nr == null) {
        break missingId;
      }

      // All three views were found, so the only remaining requirement is that the root really is a
      // LinearLayout, or the cast throws ClassCastException.
      return new ItemBannerYjxxBinding((LinearLayout) rootView, dj, dz, nr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed handle on the activity_comand layout: a toolbar, five text views with ids tv_tab1
 * to tv_tab5, and a ViewPager2 under a LinearLayout root. The inflate overloads inflate the layout
 * and pass it to bind, and bind can also be called on a tree built elsewhere. bind checks each id
 * in turn and throws on the first one not found, so an instance always holds all seven views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;

public final class ActivityComandBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, reached only from bind once all seven views are found.
   */
  private ActivityComandBinding(@NonNull LinearLayout rootView, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTab4, @NonNull TextView tvTab5, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent. Parent, if any,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_comand, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComandBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // If tv_tab3 is absent, id is R.id.tv_tab3 at the break. titleToolbar, tvTab1 and tvTab2 were
    // found, and tv_tab4, tv_tab5 and viewPager are never looked up.
    missingId: {
      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = rootView.findViewById(id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tv_tab5;
      TextView tvTab5 = rootView.findViewById(id);
      if (tvTab5 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, once every id has been
      // found.
      return new ActivityComandBinding((LinearLayout) rootView, titleToolbar, tvTab1, tvTab2,
          tvTab3, tvTab4, tvTab5, viewPager);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen's layout to typed references. inflate builds the activity_main view tree
 * and passes its root to bind, which finds six required children and returns a binding, or throws
 * if any is absent. The root must be a LinearLayout, which getRoot returns unchanged.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cn.talrovo.chinafree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Fields are assigned once by the private constructor and are non-null, because bind only
 * constructs after every lookup succeeds.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final TextView btnTest1;

  @NonNull
  public final TextView btnTest2;

  @NonNull
  public final TextView btnTest3;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final ViewPager2 mainContainer;

  /**
   * Private so that the only way to obtain an instance is through bind or inflate.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull TextView btnTest1,
      @NonNull TextView btnTest2, @NonNull TextView btnTest3, @NonNull LinearLayout llTest,
      @NonNull ViewPager2 mainContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnTest1 = btnTest1;
    this.btnTest2 = btnTest2;
    this.btnTest3 = btnTest3;
    this.llTest = llTest;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached until the caller adds it, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The first null breaks out with id set to that view's id, so only
   * the first missing view is reported even if several are absent.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.bottom_bar;
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_test_1;
      TextView btnTest1 = rootView.findViewById(id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.btn_test_2;
      TextView btnTest2 = rootView.findViewById(id);
      if (btnTest2 == null) {
        break missingId;
      }

      id = R.id.btn_test_3;
      TextView btnTest3 = rootView.findViewById(id);
      if (btnTest3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_test;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.main_container;
      ViewPager2 mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, btnTest1, btnTest2,
          btnTest3, llTest, mainContainer);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_disaster_task_list layout, a LinearLayout
 * root with an image, a list, a type spinner and a swipe-refresh container. Both inflate overloads
 * end in bind, and bind can also take a view tree that is already inflated. It resolves each child
 * once, so callers read fields instead of searching the tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentDisasterTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllInstruction;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentDisasterTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllInstruction, @NonNull RecyclerView rvList,
      @NonNull Spinner spinnerType, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.ivAllInstruction = ivAllInstruction;
    this.rvList = rvList;
    this.spinnerType = spinnerType;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisasterTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisasterTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters, and then
    // attaches by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_disaster_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view. The ids come from three different R classes and must all resolve inside this one tree.
    missingId: {
      id = R.id.iv_all_instruction;
      ImageView ivAllInstruction = rootView.findViewById(id);
      if (ivAllInstruction == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentDisasterTaskListBinding((LinearLayout) rootView, ivAllInstruction, rvList,
          spinnerType, swipeLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose LinearLayout root holds an ImageView, an EditText, a
 * SuperButton from com.allen.library and two RecyclerViews. inflate creates the tree and passes it
 * to bind, which resolves close, filter_list, input, sure and tree_list in that order. bind builds
 * the holder, or throws a NullPointerException naming the first id that found no view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

/**
 * Only the private constructor creates instances, reached from bind, so each field refers to a
 * non-null view.
 */
public final class DialogChooseDictTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final EditText input;

  @NonNull
  public final SuperButton sure;

  @NonNull
  public final RecyclerView treeList;

  private DialogChooseDictTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView filterList, @NonNull EditText input, @NonNull SuperButton sure,
      @NonNull RecyclerView treeList) {
    this.rootView = rootView;
    this.close = close;
    this.filterList = filterList;
    this.input = input;
    this.sure = sure;
    this.treeList = treeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDictTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDictTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the layout root for bind rather than
    // parent. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_choose_dict_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDictTreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.sure;
      // The result is cast to SuperButton on assignment, so a view with the sure id but another
      // type throws ClassCastException rather than being reported as missing.
      SuperButton sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tree_list;
      RecyclerView treeList = rootView.findViewById(id);
      if (treeList == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root is detected after all five lookups
      // succeed.
      return new DialogChooseDictTreeBinding((LinearLayout) rootView, close, filterList, input,
          sure, treeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

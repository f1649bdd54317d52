/*
 * Binds an editing row with two EditTexts and two SuperTextViews under a LinearLayout root.
 * inflate builds the row without attaching, adds it to parent if asked, and calls bind, which
 * resolves four IDs from this module's R in order and throws a NullPointerException naming the
 * first view not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Holds the views of R.layout.item_sbyqqb_edit_zhy; the fields are final and set only by bind
 * through the constructor.
 */
public final class ItemSbyqqbEditZhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etZhy;

  @NonNull
  public final EditText etZhydh;

  /**
   * Must be a SuperTextView in the layout; another view type at this ID fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final SuperTextView stvZhy;

  @NonNull
  public final SuperTextView stvZhydh;

  private ItemSbyqqbEditZhyBinding(@NonNull LinearLayout rootView, @NonNull EditText etZhy,
      @NonNull EditText etZhydh, @NonNull SuperTextView stvZhy, @NonNull SuperTextView stvZhydh) {
    this.rootView = rootView;
    this.etZhy = etZhy;
    this.etZhydh = etZhydh;
    this.stvZhy = stvZhy;
    this.stvZhydh = stvZhydh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbyqqbEditZhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ItemSbyqqbEditZhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the row root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.item_sbyqqb_edit_zhy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbyqqbEditZhyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_zhy;
      EditText etZhy = rootView.findViewById(id);
      if (etZhy == null) {
        break missingId;
      }

      id = R.id.et_zhydh;
      EditText etZhydh = rootView.findViewById(id);
      if (etZhydh == null) {
        break missingId;
      }

      id = R.id.stv_zhy;
      SuperTextView stvZhy = rootView.findViewById(id);
      if (stvZhy == null) {
        break missingId;
      }

      id = R.id.stv_zhydh;
      SuperTextView stvZhydh = rootView.findViewById(id);
      if (stvZhydh == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast requires a LinearLayout root.
      return new ItemSbyqqbEditZhyBinding((LinearLayout) rootView, etZhy, etZhydh, stvZhy,
          stvZhydh);
    }
    // If et_zhydh is absent, lookups stop there, so a missing stv_zhy or stv_zhydh goes unreported
    // in the same call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

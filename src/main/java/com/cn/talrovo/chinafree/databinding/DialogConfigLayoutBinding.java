/*
 * Binds the dialog_config_layout tree: a LinearLayout root with a RecyclerView, two TextViews and
 * a SuperButton, exposed as final fields. inflate creates the tree and hands its root to bind.
 * bind resolves each child by id and throws on the first one it cannot find, so only a complete
 * set of views reaches the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

/**
 * Binding class for resource file R.layout.dialog_config_layout.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public final class DialogConfigLayoutBinding implements ViewBinding {
  // Private; callers reach the root only through getRoot.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final SuperButton tvSubmit;

  @NonNull
  public final TextView tvTitle;

  // Called only from bind, once all four lookups have returned views.
  private DialogConfigLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCar,
      @NonNull TextView tvCurrent, @NonNull SuperButton tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCar = rvCar;
    this.tvCurrent = tvCurrent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent. The addView
    // call below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.dialog_config_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id still holding the view just tried. The code after the
    // block turns that id into a readable name.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_car;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_submit;
      SuperButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogConfigLayoutBinding((LinearLayout) rootView, rvCar, tvCurrent, tvSubmit,
          tvTitle);
    }
    // Reached only through a break; the message names the first id, in lookup order, that had no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds page_txl_head_1, a LinearLayout root containing five included sections, qqb, sby, wxxfz,
 * xfjg and xzzf, each exposed as its own ItemTxlHeadBinding. bind finds each section's view by id
 * and hands it straight to ItemTxlHeadBinding.bind, so anything that nested call throws comes out
 * of this method. inflate follows the usual path: detached inflation, optional addView, then bind.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class PageTxlHead1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five fields wraps the child found under a different id, so one item binding type
   * serves five separate sections of this page.
   */
  @NonNull
  public final ItemTxlHeadBinding qqb;

  @NonNull
  public final ItemTxlHeadBinding sby;

  @NonNull
  public final ItemTxlHeadBinding wxxfz;

  @NonNull
  public final ItemTxlHeadBinding xfjg;

  @NonNull
  public final ItemTxlHeadBinding xzzf;

  private PageTxlHead1Binding(@NonNull LinearLayout rootView, @NonNull ItemTxlHeadBinding qqb,
      @NonNull ItemTxlHeadBinding sby, @NonNull ItemTxlHeadBinding wxxfz,
      @NonNull ItemTxlHeadBinding xfjg, @NonNull ItemTxlHeadBinding xzzf) {
    this.rootView = rootView;
    this.qqb = qqb;
    this.sby = sby;
    this.wxxfz = wxxfz;
    this.xfjg = xfjg;
    this.xzzf = xzzf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTxlHead1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTxlHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_txl_head_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTxlHead1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sections are resolved in the order qqb, sby, wxxfz, xfjg, xzzf. The first missing id leaves
    // the block and is named in the exception, and the sections after it are not bound.
    missingId: {
      id = R.id.qqb;
      // The lookup is typed as plain View because only the nested binding needs the section's
      // inner views.
      View qqb = rootView.findViewById(id);
      if (qqb == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws stops this method
      // before sby is searched.
      ItemTxlHeadBinding binding_qqb = ItemTxlHeadBinding.bind(qqb);

      id = R.id.sby;
      View sby = rootView.findViewById(id);
      if (sby == null) {
        break missingId;
      }
      ItemTxlHeadBinding binding_sby = ItemTxlHeadBinding.bind(sby);

      id = R.id.wxxfz;
      View wxxfz = rootView.findViewById(id);
      if (wxxfz == null) {
        break missingId;
      }
      ItemTxlHeadBinding binding_wxxfz = ItemTxlHeadBinding.bind(wxxfz);

      id = R.id.xfjg;
      View xfjg = rootView.findViewById(id);
      if (xfjg == null) {
        break missingId;
      }
      ItemTxlHeadBinding binding_xfjg = ItemTxlHeadBinding.bind(xfjg);

      id = R.id.xzzf;
      View xzzf = rootView.findViewById(id);
      if (xzzf == null) {
        break missingId;
      }
      ItemTxlHeadBinding binding_xzzf = ItemTxlHeadBinding.bind(xzzf);

      // The root is cast to LinearLayout only after all five sections are bound, so a wrong root
      // type is reported after any missing-section error.
      return new PageTxlHead1Binding((LinearLayout) rootView, binding_qqb, binding_sby,
          binding_wxxfz, binding_xfjg, binding_xzzf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

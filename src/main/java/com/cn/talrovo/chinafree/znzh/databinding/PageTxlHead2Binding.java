/*
 * Binds page_txl_head_2, a LinearLayout root with a single included section, ldlq, exposed as an
 * ItemTxlHeadBinding. inflate inflates the layout detached, adds the root to parent if asked, and
 * calls bind. bind locates the ldlq view and passes it to ItemTxlHeadBinding.bind for that
 * section.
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

public final class PageTxlHead2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the child view found under the ldlq id, not from this page's root.
   */
  @NonNull
  public final ItemTxlHeadBinding ldlq;

  private PageTxlHead2Binding(@NonNull LinearLayout rootView, @NonNull ItemTxlHeadBinding ldlq) {
    this.rootView = rootView;
    this.ldlq = ldlq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTxlHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTxlHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_txl_head_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTxlHead2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ldlq;
      // Typed as plain View because only the nested binding needs its contents. ldlq is the only
      // id that can appear in this method's missing-view message.
      View ldlq = rootView.findViewById(id);
      if (ldlq == null) {
        break missingId;
      }
      ItemTxlHeadBinding binding_ldlq = ItemTxlHeadBinding.bind(ldlq);

      return new PageTxlHead2Binding((LinearLayout) rootView, binding_ldlq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

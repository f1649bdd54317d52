/*
 * Binds the head_fragment_jcj_jq_list layout: an ImageView filter, four ll_warn_*
 * RadiusLinearLayouts, a today_group, a tv_filter RadiusTextView, title and notice texts and four
 * tv_jq_* text views. inflate produces the tree, and bind resolves all thirteen views in
 * declaration order, stopping at the first missing one and throwing a NullPointerException with
 * its resource name. The Radius* types come from the com.aries.ui library, so the layout must
 * declare those classes or subclasses of them for the typed lookups to succeed. Fields are final
 * and set once in the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class HeadFragmentJcjJqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RadiusLinearLayout llWarnClz;

  @NonNull
  public final RadiusLinearLayout llWarnQb;

  @NonNull
  public final RadiusLinearLayout llWarnYcz;

  @NonNull
  public final RadiusLinearLayout llWarnYja;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadiusLinearLayout todayGroup;

  @NonNull
  public final RadiusTextView tvFilter;

  @NonNull
  public final TextView tvJqClz;

  @NonNull
  public final TextView tvJqYcz;

  @NonNull
  public final TextView tvJqYja;

  @NonNull
  public final TextView tvJqZs;

  private HeadFragmentJcjJqListBinding(@NonNull LinearLayout rootView, @NonNull ImageView filter,
      @NonNull RadiusLinearLayout llWarnClz, @NonNull RadiusLinearLayout llWarnQb,
      @NonNull RadiusLinearLayout llWarnYcz, @NonNull RadiusLinearLayout llWarnYja,
      @NonNull TextView notice, @NonNull TextView title, @NonNull RadiusLinearLayout todayGroup,
      @NonNull RadiusTextView tvFilter, @NonNull TextView tvJqClz, @NonNull TextView tvJqYcz,
      @NonNull TextView tvJqYja, @NonNull TextView tvJqZs) {
    this.rootView = rootView;
    this.filter = filter;
    this.llWarnClz = llWarnClz;
    this.llWarnQb = llWarnQb;
    this.llWarnYcz = llWarnYcz;
    this.llWarnYja = llWarnYja;
    this.notice = notice;
    this.title = title;
    this.todayGroup = todayGroup;
    this.tvFilter = tvFilter;
    this.tvJqClz = tvJqClz;
    this.tvJqYcz = tvJqYcz;
    this.tvJqYja = tvJqYja;
    this.tvJqZs = tvJqZs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadFragmentJcjJqListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadFragmentJcjJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.head_fragment_jcj_jq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadFragmentJcjJqListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.filter;
      // findViewById infers its return type from the variable, so a view of the wrong class under
      // this id throws ClassCastException here rather than being reported as missing.
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.ll_warn_clz;
      RadiusLinearLayout llWarnClz = rootView.findViewById(id);
      if (llWarnClz == null) {
        break missingId;
      }

      id = R.id.ll_warn_qb;
      RadiusLinearLayout llWarnQb = rootView.findViewById(id);
      if (llWarnQb == null) {
        break missingId;
      }

      id = R.id.ll_warn_ycz;
      RadiusLinearLayout llWarnYcz = rootView.findViewById(id);
      if (llWarnYcz == null) {
        break missingId;
      }

      id = R.id.ll_warn_yja;
      RadiusLinearLayout llWarnYja = rootView.findViewById(id);
      if (llWarnYja == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_group;
      RadiusLinearLayout todayGroup = rootView.findViewById(id);
      if (todayGroup == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      RadiusTextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_jq_clz;
      TextView tvJqClz = rootView.findViewById(id);
      if (tvJqClz == null) {
        break missingId;
      }

      id = R.id.tv_jq_ycz;
      TextView tvJqYcz = rootView.findViewById(id);
      if (tvJqYcz == null) {
        break missingId;
      }

      id = R.id.tv_jq_yja;
      TextView tvJqYja = rootView.findViewById(id);
      if (tvJqYja == null) {
        break missingId;
      }

      id = R.id.tv_jq_zs;
      TextView tvJqZs = rootView.findViewById(id);
      if (tvJqZs == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many parameters share a type, so
      // a swap would compile and store the wrong view in a field.
      return new HeadFragmentJcjJqListBinding((LinearLayout) rootView, filter, llWarnClz, llWarnQb,
          llWarnYcz, llWarnYja, notice, title, todayGroup, tvFilter, tvJqClz, tvJqYcz, tvJqYja,
          tvJqZs);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if every
    // earlier view was found, the message names tv_jq_zs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

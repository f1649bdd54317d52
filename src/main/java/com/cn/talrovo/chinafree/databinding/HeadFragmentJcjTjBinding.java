/*
 * Binds the head_fragment_jcj_tj layout: a LinearLayout root and 35 child views, among them an
 * MPAndroidChart PieChart, a RecyclerView, four *_group containers, four line_* RadiusTextViews,
 * warn containers and a run of tv_* text views. Both inflate overloads end in bind, which resolves
 * each id in the order the fields are declared. At the first lookup that returns null, bind leaves
 * the labeled block and throws a NullPointerException with that id's resource name. Most ids come
 * from the app's R class; ll_empty comes from the yyjc module's and rv_list from imlibrary's.
 * Fields are final, and getRoot returns the root passed to bind.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.github.mikephil.charting.charts.PieChart;

public final class HeadFragmentJcjTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bnGroup;

  @NonNull
  public final LinearLayout byGroup;

  @NonNull
  public final LinearLayout gdGroup;

  @NonNull
  public final View jqAll;

  @NonNull
  public final LinearLayout jrGroup;

  /**
   * The four line_* fields are RadiusTextView, not TextView, so the layout must declare that class
   * or a subclass at these ids.
   */
  @NonNull
  public final RadiusTextView lineBn;

  @NonNull
  public final RadiusTextView lineBy;

  @NonNull
  public final RadiusTextView lineGd;

  @NonNull
  public final RadiusTextView lineJr;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llGw;

  @NonNull
  public final LinearLayout llHj;

  @NonNull
  public final LinearLayout llJz;

  @NonNull
  public final LinearLayout llQx;

  @NonNull
  public final LinearLayout llWarnClz;

  @NonNull
  public final LinearLayout llWarnQb;

  @NonNull
  public final LinearLayout llWarnYcz;

  @NonNull
  public final LinearLayout llWarnYja;

  @NonNull
  public final RadiusLinearLayout llZdtjGroup;

  @NonNull
  public final TextView notice;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBn;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvHj;

  @NonNull
  public final TextView tvJqClz;

  @NonNull
  public final TextView tvJqYcz;

  @NonNull
  public final TextView tvJqYja;

  @NonNull
  public final TextView tvJqZs;

  @NonNull
  public final TextView tvJr;

  @NonNull
  public final TextView tvJz;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTitleTj;

  private HeadFragmentJcjTjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bnGroup,
      @NonNull LinearLayout byGroup, @NonNull LinearLayout gdGroup, @NonNull View jqAll,
      @NonNull LinearLayout jrGroup, @NonNull RadiusTextView lineBn,
      @NonNull RadiusTextView lineBy, @NonNull RadiusTextView lineGd, @NonNull RadiusTextView lineJr,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llGw, @NonNull LinearLayout llHj,
      @NonNull LinearLayout llJz, @NonNull LinearLayout llQx, @NonNull LinearLayout llWarnClz,
      @NonNull LinearLayout llWarnQb, @NonNull LinearLayout llWarnYcz,
      @NonNull LinearLayout llWarnYja, @NonNull RadiusLinearLayout llZdtjGroup,
      @NonNull TextView notice, @NonNull PieChart pieChart, @NonNull RecyclerView rvList,
      @NonNull TextView tvBn, @NonNull TextView tvBy, @NonNull TextView tvGd, @NonNull TextView tvGw,
      @NonNull TextView tvHj, @NonNull TextView tvJqClz, @NonNull TextView tvJqYcz,
      @NonNull TextView tvJqYja, @NonNull TextView tvJqZs, @NonNull TextView tvJr,
      @NonNull TextView tvJz, @NonNull TextView tvQx, @NonNull TextView tvTitleTj) {
    this.rootView = rootView;
    this.bnGroup = bnGroup;
    this.byGroup = byGroup;
    this.gdGroup = gdGroup;
    this.jqAll = jqAll;
    this.jrGroup = jrGroup;
    this.lineBn = lineBn;
    this.lineBy = lineBy;
    this.lineGd = lineGd;
    this.lineJr = lineJr;
    this.llEmpty = llEmpty;
    this.llGw = llGw;
    this.llHj = llHj;
    this.llJz = llJz;
    this.llQx = llQx;
    this.llWarnClz = llWarnClz;
    this.llWarnQb = llWarnQb;
    this.llWarnYcz = llWarnYcz;
    this.llWarnYja = llWarnYja;
    this.llZdtjGroup = llZdtjGroup;
    this.notice = notice;
    this.pieChart = pieChart;
    this.rvList = rvList;
    this.tvBn = tvBn;
    this.tvBy = tvBy;
    this.tvGd = tvGd;
    this.tvGw = tvGw;
    this.tvHj = tvHj;
    this.tvJqClz = tvJqClz;
    this.tvJqYcz = tvJqYcz;
    this.tvJqYja = tvJqYja;
    this.tvJqZs = tvJqZs;
    this.tvJr = tvJr;
    this.tvJz = tvJz;
    this.tvQx = tvQx;
    this.tvTitleTj = tvTitleTj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadFragmentJcjTjBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built, so the root's layout_* attributes wait until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadFragmentJcjTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.head_fragment_jcj_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadFragmentJcjTjBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      // This is the first lookup: if bn_group is missing, none of the later ids are searched and
      // the message names bn_group.
      id = R.id.bn_group;
      LinearLayout bnGroup = rootView.findViewById(id);
      if (bnGroup == null) {
        break missingId;
      }

      id = R.id.by_group;
      LinearLayout byGroup = rootView.findViewById(id);
      if (byGroup == null) {
        break missingId;
      }

      id = R.id.gd_group;
      LinearLayout gdGroup = rootView.findViewById(id);
      if (gdGroup == null) {
        break missingId;
      }

      id = R.id.jq_all;
      // Only a null result can fail here, since every view is a View.
      View jqAll = rootView.findViewById(id);
      if (jqAll == null) {
        break missingId;
      }

      id = R.id.jr_group;
      LinearLayout jrGroup = rootView.findViewById(id);
      if (jrGroup == null) {
        break missingId;
      }

      id = R.id.line_bn;
      // A plain TextView at a line_* id causes ClassCastException on assignment, not the
      // missing-id message.
      RadiusTextView lineBn = rootView.findViewById(id);
      if (lineBn == null) {
        break missingId;
      }

      id = R.id.line_by;
      RadiusTextView lineBy = rootView.findViewById(id);
      if (lineBy == null) {
        break missingId;
      }

      id = R.id.line_gd;
      RadiusTextView lineGd = rootView.findViewById(id);
      if (lineGd == null) {
        break missingId;
      }

      id = R.id.line_jr;
      RadiusTextView lineJr = rootView.findViewById(id);
      if (lineJr == null) {
        break missingId;
      }

      // The id is taken from the yyjc R class, matching the llEmpty field note.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_gw;
      LinearLayout llGw = rootView.findViewById(id);
      if (llGw == null) {
        break missingId;
      }

      id = R.id.ll_hj;
      LinearLayout llHj = rootView.findViewById(id);
      if (llHj == null) {
        break missingId;
      }

      id = R.id.ll_jz;
      LinearLayout llJz = rootView.findViewById(id);
      if (llJz == null) {
        break missingId;
      }

      id = R.id.ll_qx;
      LinearLayout llQx = rootView.findViewById(id);
      if (llQx == null) {
        break missingId;
      }

      id = R.id.ll_warn_clz;
      LinearLayout llWarnClz = rootView.findViewById(id);
      if (llWarnClz == null) {
        break missingId;
      }

      id = R.id.ll_warn_qb;
      LinearLayout llWarnQb = rootView.findViewById(id);
      if (llWarnQb == null) {
        break missingId;
      }

      id = R.id.ll_warn_ycz;
      LinearLayout llWarnYcz = rootView.findViewById(id);
      if (llWarnYcz == null) {
        break missingId;
      }

      id = R.id.ll_warn_yja;
      LinearLayout llWarnYja = rootView.findViewById(id);
      if (llWarnYja == null) {
        break missingId;
      }

      id = R.id.ll_zdtj_group;
      RadiusLinearLayout llZdtjGroup = rootView.findViewById(id);
      if (llZdtjGroup == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The layout element under this id must be a PieChart or a subclass of it for the typed
      // assignment to succeed.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      // The same imlibrary rv_list id is used by FragmentYyjcConversationDetailNoticeBinding.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bn;
      TextView tvBn = rootView.findViewById(id);
      if (tvBn == null) {
        break missingId;
      }

      id = R.id.tv_by;
      TextView tvBy = rootView.findViewById(id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_gd;
      TextView tvGd = rootView.findViewById(id);
      if (tvGd == null) {
        break missingId;
      }

      id = R.id.tv_gw;
      TextView tvGw = rootView.findViewById(id);
      if (tvGw == null) {
        break missingId;
      }

      id = R.id.tv_hj;
      TextView tvHj = rootView.findViewById(id);
      if (tvHj == null) {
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

      id = R.id.tv_jr;
      TextView tvJr = rootView.findViewById(id);
      if (tvJr == null) {
        break missingId;
      }

      id = R.id.tv_jz;
      TextView tvJz = rootView.findViewById(id);
      if (tvJz == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = rootView.findViewById(id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tv_title_tj;
      TextView tvTitleTj = rootView.findViewById(id);
      if (tvTitleTj == null) {
        break missingId;
      }

      // The root cast runs only after all 35 lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new HeadFragmentJcjTjBinding((LinearLayout) rootView, bnGroup, byGroup, gdGroup,
          jqAll, jrGroup, lineBn, lineBy, lineGd, lineJr, llEmpty, llGw, llHj, llJz, llQx,
          llWarnClz, llWarnQb, llWarnYcz, llWarnYja, llZdtjGroup, notice, pieChart, rvList, tvBn,
          tvBy, tvGd, tvGw, tvHj, tvJqClz, tvJqYcz, tvJqYja, tvJqZs, tvJr, tvJz, tvQx, tvTitleTj);
    }
    // For example, if every view through tv_jz was found but tv_qx is absent, id still holds
    // R.id.tv_qx and the message ends in id/tv_qx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

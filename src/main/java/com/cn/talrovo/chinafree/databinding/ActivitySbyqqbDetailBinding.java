package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * View binding for the equipment-detail screen: its fields and the list of its sub-items.
 */
public final class ActivitySbyqqbDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bz;

  @NonNull
  public final TextView dzxf;

  @NonNull
  public final TextView jb;

  @NonNull
  public final TextView jg;

  @NonNull
  public final RecyclerView listZhy;

  @NonNull
  public final TextView lx;

  @NonNull
  public final TextView lxdh;

  @NonNull
  public final TextView mc;

  @NonNull
  public final TextView mj;

  @NonNull
  public final TextView pftj;

  @NonNull
  public final TextView qxtx;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView sfz;

  @NonNull
  public final TextView szdz;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView xb;

  @NonNull
  public final TextView xzqh;

  @NonNull
  public final TextView yjb;

  @NonNull
  public final TextView yjbzt;

  @NonNull
  public final TextView yzgj;

  @NonNull
  public final TextView zbqd;

  @NonNull
  public final TextView zt;

  @NonNull
  public final TextView zzmm;

  private ActivitySbyqqbDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bz,
      @NonNull TextView dzxf, @NonNull TextView jb, @NonNull TextView jg,
      @NonNull RecyclerView listZhy, @NonNull TextView lx, @NonNull TextView lxdh,
      @NonNull TextView mc, @NonNull TextView mj, @NonNull TextView pftj, @NonNull TextView qxtx,
      @NonNull LinearLayout root, @NonNull TextView sfz, @NonNull TextView szdz,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvEdit, @NonNull TextView xb,
      @NonNull TextView xzqh, @NonNull TextView yjb, @NonNull TextView yjbzt, @NonNull TextView yzgj,
      @NonNull TextView zbqd, @NonNull TextView zt, @NonNull TextView zzmm) {
    this.rootView = rootView;
    this.bz = bz;
    this.dzxf = dzxf;
    this.jb = jb;
    this.jg = jg;
    this.listZhy = listZhy;
    this.lx = lx;
    this.lxdh = lxdh;
    this.mc = mc;
    this.mj = mj;
    this.pftj = pftj;
    this.qxtx = qxtx;
    this.root = root;
    this.sfz = sfz;
    this.szdz = szdz;
    this.titleToolbar = titleToolbar;
    this.tvEdit = tvEdit;
    this.xb = xb;
    this.xzqh = xzqh;
    this.yjb = yjb;
    this.yjbzt = yjbzt;
    this.yzgj = yzgj;
    this.zbqd = zbqd;
    this.zt = zt;
    this.zzmm = zzmm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbyqqbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbyqqbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sbyqqb_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbyqqbDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bz;
      TextView bz = rootView.findViewById(id);
      if (bz == null) {
        break missingId;
      }

      id = R.id.dzxf;
      TextView dzxf = rootView.findViewById(id);
      if (dzxf == null) {
        break missingId;
      }

      id = R.id.jb;
      TextView jb = rootView.findViewById(id);
      if (jb == null) {
        break missingId;
      }

      id = R.id.jg;
      TextView jg = rootView.findViewById(id);
      if (jg == null) {
        break missingId;
      }

      id = R.id.list_zhy;
      RecyclerView listZhy = rootView.findViewById(id);
      if (listZhy == null) {
        break missingId;
      }

      id = R.id.lx;
      TextView lx = rootView.findViewById(id);
      if (lx == null) {
        break missingId;
      }

      id = R.id.lxdh;
      TextView lxdh = rootView.findViewById(id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.mj;
      TextView mj = rootView.findViewById(id);
      if (mj == null) {
        break missingId;
      }

      id = R.id.pftj;
      TextView pftj = rootView.findViewById(id);
      if (pftj == null) {
        break missingId;
      }

      id = R.id.qxtx;
      TextView qxtx = rootView.findViewById(id);
      if (qxtx == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sfz;
      TextView sfz = rootView.findViewById(id);
      if (sfz == null) {
        break missingId;
      }

      id = R.id.szdz;
      TextView szdz = rootView.findViewById(id);
      if (szdz == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView xb = rootView.findViewById(id);
      if (xb == null) {
        break missingId;
      }

      id = R.id.xzqh;
      TextView xzqh = rootView.findViewById(id);
      if (xzqh == null) {
        break missingId;
      }

      id = R.id.yjb;
      TextView yjb = rootView.findViewById(id);
      if (yjb == null) {
        break missingId;
      }

      id = R.id.yjbzt;
      TextView yjbzt = rootView.findViewById(id);
      if (yjbzt == null) {
        break missingId;
      }

      id = R.id.yzgj;
      TextView yzgj = rootView.findViewById(id);
      if (yzgj == null) {
        break missingId;
      }

      id = R.id.zbqd;
      TextView zbqd = rootView.findViewById(id);
      if (zbqd == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      id = R.id.zzmm;
      TextView zzmm = rootView.findViewById(id);
      if (zzmm == null) {
        break missingId;
      }

      return new ActivitySbyqqbDetailBinding((LinearLayout) rootView, bz, dzxf, jb, jg, listZhy, lx,
          lxdh, mc, mj, pftj, qxtx, root, sfz, szdz, titleToolbar, tvEdit, xb, xzqh, yjb, yjbzt,
          yzgj, zbqd, zt, zzmm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

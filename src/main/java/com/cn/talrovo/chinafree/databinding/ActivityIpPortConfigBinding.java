/*
 * Turns the activity_ip_port_config layout into an object that holds typed references to twenty of
 * its views plus its LinearLayout root. Both inflate overloads end in bind, which looks each view
 * up by id once and passes them all to the private constructor, so every instance holds only
 * non-null views. If a view is absent, bind throws a NullPointerException that names the first
 * missing id in lookup order. No lookups are cached, so each bind call searches the view tree
 * again.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityIpPortConfigBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot and kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etCfProject;

  @NonNull
  public final EditText etCfmdm2Project;

  @NonNull
  public final EditText etEnvironment;

  @NonNull
  public final EditText etEnvironmentName;

  @NonNull
  public final EditText etIpPort;

  @NonNull
  public final EditText etIsOpenP2s;

  @NonNull
  public final EditText etLoginProject;

  @NonNull
  public final EditText etToken;

  @NonNull
  public final EditText etZnzhProject;

  @NonNull
  public final LinearLayout llEnvironment;

  @NonNull
  public final RadioGroup rgHj;

  @NonNull
  public final Switch switchJdljcj;

  @NonNull
  public final Switch switchLog;

  @NonNull
  public final Switch switchPasswordMd5;

  @NonNull
  public final Switch switchXbp2s;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvBuildEnvironment;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitleChat;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityIpPortConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etCfProject, @NonNull EditText etCfmdm2Project,
      @NonNull EditText etEnvironment, @NonNull EditText etEnvironmentName,
      @NonNull EditText etIpPort, @NonNull EditText etIsOpenP2s, @NonNull EditText etLoginProject,
      @NonNull EditText etToken, @NonNull EditText etZnzhProject,
      @NonNull LinearLayout llEnvironment, @NonNull RadioGroup rgHj, @NonNull Switch switchJdljcj,
      @NonNull Switch switchLog, @NonNull Switch switchPasswordMd5, @NonNull Switch switchXbp2s,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvBuildEnvironment,
      @NonNull TextView tvClear, @NonNull TextView tvTitleChat) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etCfProject = etCfProject;
    this.etCfmdm2Project = etCfmdm2Project;
    this.etEnvironment = etEnvironment;
    this.etEnvironmentName = etEnvironmentName;
    this.etIpPort = etIpPort;
    this.etIsOpenP2s = etIsOpenP2s;
    this.etLoginProject = etLoginProject;
    this.etToken = etToken;
    this.etZnzhProject = etZnzhProject;
    this.llEnvironment = llEnvironment;
    this.rgHj = rgHj;
    this.switchJdljcj = switchJdljcj;
    this.switchLog = switchLog;
    this.switchPasswordMd5 = switchPasswordMd5;
    this.switchXbp2s = switchXbp2s;
    this.titleToolbar = titleToolbar;
    this.tvBuildEnvironment = tvBuildEnvironment;
    this.tvClear = tvClear;
    this.tvTitleChat = tvTitleChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpPortConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's own layout_ attributes on the root get no
    // container to build params from, and nothing is attached; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpPortConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // always false so that inflate returns the layout's own root (not the parent) for bind, and
    // the view is added at most once below.
    View root = inflater.inflate(R.layout.activity_ip_port_config, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpPortConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the failing id for the message below; findViewById searches the
    // root and all its descendants.
    missingId: {
      // Most ids are read from the yyjc R class, so the views in the layout must carry the ids
      // from that class.
      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_cf_project;
      EditText etCfProject = rootView.findViewById(id);
      if (etCfProject == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_cfmdm2_project;
      EditText etCfmdm2Project = rootView.findViewById(id);
      if (etCfmdm2Project == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_environment;
      EditText etEnvironment = rootView.findViewById(id);
      if (etEnvironment == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_environment_name;
      EditText etEnvironmentName = rootView.findViewById(id);
      if (etEnvironmentName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_ip_port;
      EditText etIpPort = rootView.findViewById(id);
      if (etIpPort == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_is_open_p2s;
      EditText etIsOpenP2s = rootView.findViewById(id);
      if (etIsOpenP2s == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_login_project;
      EditText etLoginProject = rootView.findViewById(id);
      if (etLoginProject == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_token;
      EditText etToken = rootView.findViewById(id);
      if (etToken == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_znzh_project;
      EditText etZnzhProject = rootView.findViewById(id);
      if (etZnzhProject == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_environment;
      LinearLayout llEnvironment = rootView.findViewById(id);
      if (llEnvironment == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rg_hj;
      RadioGroup rgHj = rootView.findViewById(id);
      if (rgHj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_jdljcj;
      Switch switchJdljcj = rootView.findViewById(id);
      if (switchJdljcj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_log;
      Switch switchLog = rootView.findViewById(id);
      if (switchLog == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_password_md5;
      Switch switchPasswordMd5 = rootView.findViewById(id);
      if (switchPasswordMd5 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.switch_xbp2s;
      Switch switchXbp2s = rootView.findViewById(id);
      if (switchXbp2s == null) {
        break missingId;
      }

      // Unlike the lookups around it, this id is read from the imlibrary R class.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_build_environment;
      TextView tvBuildEnvironment = rootView.findViewById(id);
      if (tvBuildEnvironment == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityIpPortConfigBinding((LinearLayout) rootView, btnAdd, etCfProject,
          etCfmdm2Project, etEnvironment, etEnvironmentName, etIpPort, etIsOpenP2s,
          etLoginProject, etToken, etZnzhProject, llEnvironment, rgHj, switchJdljcj, switchLog,
          switchPasswordMd5, switchXbp2s, titleToolbar, tvBuildEnvironment, tvClear, tvTitleChat);
    }
    // Turns the numeric id into its full resource name, of the form package:id/et_token, so the
    // message names the view; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers either get a fully populated binding
    // or fail at bind time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

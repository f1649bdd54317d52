/*
 * Binds the shared water-source form layout, whose root is a LinearLayout, to typed references for
 * its EditText inputs, its RadiusEditText, its SuperTextView rows and its TextView. inflate builds
 * the view tree from R.layout.layout_water_source_common and hands it to bind. bind looks up every
 * child by id and either returns a fully populated binding or throws, naming the first id it could
 * not find. Callers may also pass an already inflated tree straight to bind. The binding keeps
 * only the references and holds no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind throws before
   * construction whenever a lookup returns null.
   */
  @NonNull
  public final EditText etSourceGetType;

  @NonNull
  public final EditText etSourceName;

  @NonNull
  public final EditText etSourceNum;

  @NonNull
  public final EditText etSourceWb;

  @NonNull
  public final EditText etSourceWbNum;

  @NonNull
  public final RadiusEditText retBz;

  @NonNull
  public final SuperTextView stvSourceAddress;

  @NonNull
  public final SuperTextView stvSourceArea;

  @NonNull
  public final SuperTextView stvSourceBelong;

  @NonNull
  public final SuperTextView stvSourceBuildTime;

  @NonNull
  public final SuperTextView stvSourceDept;

  @NonNull
  public final SuperTextView stvSourceGetType;

  @NonNull
  public final SuperTextView stvSourceLatLon;

  @NonNull
  public final SuperTextView stvSourceMaintenance;

  @NonNull
  public final SuperTextView stvSourceMaintenancePhoneNum;

  @NonNull
  public final SuperTextView stvSourceName;

  @NonNull
  public final SuperTextView stvSourceNum;

  @NonNull
  public final SuperTextView stvSourceStartTime;

  @NonNull
  public final SuperTextView stvSourceStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the call
   * in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private LayoutWaterSourceCommonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSourceGetType, @NonNull EditText etSourceName,
      @NonNull EditText etSourceNum, @NonNull EditText etSourceWb, @NonNull EditText etSourceWbNum,
      @NonNull RadiusEditText retBz, @NonNull SuperTextView stvSourceAddress,
      @NonNull SuperTextView stvSourceArea, @NonNull SuperTextView stvSourceBelong,
      @NonNull SuperTextView stvSourceBuildTime, @NonNull SuperTextView stvSourceDept,
      @NonNull SuperTextView stvSourceGetType, @NonNull SuperTextView stvSourceLatLon,
      @NonNull SuperTextView stvSourceMaintenance,
      @NonNull SuperTextView stvSourceMaintenancePhoneNum, @NonNull SuperTextView stvSourceName,
      @NonNull SuperTextView stvSourceNum, @NonNull SuperTextView stvSourceStartTime,
      @NonNull SuperTextView stvSourceStatus, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etSourceGetType = etSourceGetType;
    this.etSourceName = etSourceName;
    this.etSourceNum = etSourceNum;
    this.etSourceWb = etSourceWb;
    this.etSourceWbNum = etSourceWbNum;
    this.retBz = retBz;
    this.stvSourceAddress = stvSourceAddress;
    this.stvSourceArea = stvSourceArea;
    this.stvSourceBelong = stvSourceBelong;
    this.stvSourceBuildTime = stvSourceBuildTime;
    this.stvSourceDept = stvSourceDept;
    this.stvSourceGetType = stvSourceGetType;
    this.stvSourceLatLon = stvSourceLatLon;
    this.stvSourceMaintenance = stvSourceMaintenance;
    this.stvSourceMaintenancePhoneNum = stvSourceMaintenancePhoneNum;
    this.stvSourceName = stvSourceName;
    this.stvSourceNum = stvSourceNum;
    this.stvSourceStartTime = stvSourceStartTime;
    this.stvSourceStatus = stvSourceStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while the lines below decide whether to attach. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_water_source_common, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all twenty ids; findViewById
   * searches the root and its descendants.
   */
  @NonNull
  public static LayoutWaterSourceCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the value of the
    // failed lookup. Lookups run in field order, so only the first missing view is reported and
    // later ones are not checked.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.etSourceGetType;
      // The result is assigned to the declared type, so a view that exists under this id but is of
      // another class fails with ClassCastException instead of reaching the missing-view message.
      EditText etSourceGetType = rootView.findViewById(id);
      if (etSourceGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.etSourceName;
      EditText etSourceName = rootView.findViewById(id);
      if (etSourceName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.etSourceNum;
      EditText etSourceNum = rootView.findViewById(id);
      if (etSourceNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.etSourceWb;
      EditText etSourceWb = rootView.findViewById(id);
      if (etSourceWb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.etSourceWbNum;
      EditText etSourceWbNum = rootView.findViewById(id);
      if (etSourceWbNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.retBz;
      // The view under this id must be a RadiusEditText or a subclass of it; a plain EditText here
      // fails at this assignment with ClassCastException.
      RadiusEditText retBz = rootView.findViewById(id);
      if (retBz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceAddress;
      SuperTextView stvSourceAddress = rootView.findViewById(id);
      if (stvSourceAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceArea;
      SuperTextView stvSourceArea = rootView.findViewById(id);
      if (stvSourceArea == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceBelong;
      SuperTextView stvSourceBelong = rootView.findViewById(id);
      if (stvSourceBelong == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceBuildTime;
      SuperTextView stvSourceBuildTime = rootView.findViewById(id);
      if (stvSourceBuildTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceDept;
      SuperTextView stvSourceDept = rootView.findViewById(id);
      if (stvSourceDept == null) {
        break missingId;
      }

      id = R.id.stvSourceGetType;
      SuperTextView stvSourceGetType = rootView.findViewById(id);
      if (stvSourceGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceLatLon;
      SuperTextView stvSourceLatLon = rootView.findViewById(id);
      if (stvSourceLatLon == null) {
        break missingId;
      }

      id = R.id.stvSourceMaintenance;
      SuperTextView stvSourceMaintenance = rootView.findViewById(id);
      if (stvSourceMaintenance == null) {
        break missingId;
      }

      id = R.id.stvSourceMaintenancePhoneNum;
      SuperTextView stvSourceMaintenancePhoneNum = rootView.findViewById(id);
      if (stvSourceMaintenancePhoneNum == null) {
        break missingId;
      }

      id = R.id.stvSourceName;
      SuperTextView stvSourceName = rootView.findViewById(id);
      if (stvSourceName == null) {
        break missingId;
      }

      id = R.id.stvSourceNum;
      SuperTextView stvSourceNum = rootView.findViewById(id);
      if (stvSourceNum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceStartTime;
      SuperTextView stvSourceStartTime = rootView.findViewById(id);
      if (stvSourceStartTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceStatus;
      SuperTextView stvSourceStatus = rootView.findViewById(id);
      if (stvSourceStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all twenty
      // children were found.
      return new LayoutWaterSourceCommonBinding((LinearLayout) rootView, etSourceGetType, etSourceName,
          etSourceNum, etSourceWb, etSourceWbNum, retBz, stvSourceAddress, stvSourceArea,
          stvSourceBelong, stvSourceBuildTime, stvSourceDept, stvSourceGetType, stvSourceLatLon,
          stvSourceMaintenance, stvSourceMaintenancePhoneNum, stvSourceName, stvSourceNum,
          stvSourceStartTime, stvSourceStatus, tvTips);
    }
    // getResourceName turns the failed id into package:type/entry form, for example ending in
    // id/etSourceName when that lookup broke out. An id unknown to these resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than anything returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sjcj_help layout: a header, an image view, a rounded edit text, two rounded
 * text views and a plain text view under a LinearLayout root. inflate creates the views and calls
 * bind. bind looks up each child in field order and binds the header through
 * LayoutCommonHeaderBinding. It throws with the name of the first absent id.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivitySjcjHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final RadiusEditText retIpAddress;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView rtvShare;

  @NonNull
  public final RadiusTextView rtvSubmit;

  @NonNull
  public final TextView tvPcIpAddress;

  private ActivitySjcjHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull ImageView ivEwm,
      @NonNull RadiusEditText retIpAddress, @NonNull LinearLayout root,
      @NonNull RadiusTextView rtvShare, @NonNull RadiusTextView rtvSubmit,
      @NonNull TextView tvPcIpAddress) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.ivEwm = ivEwm;
    this.retIpAddress = retIpAddress;
    this.root = root;
    this.rtvShare = rtvShare;
    this.rtvSubmit = rtvSubmit;
    this.tvPcIpAddress = tvPcIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySjcjHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySjcjHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only provides layout params. The explicit addView
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sjcj_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySjcjHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's header uses the id commonHeader, not common_header, so a header tagged with
      // common_header would not be found here.
      id = R.id.commonHeader;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the image view and the later views are
      // looked up.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      id = R.id.iv_ewm;
      ImageView ivEwm = rootView.findViewById(id);
      if (ivEwm == null) {
        break missingId;
      }

      // ret_ip_address must be a RadiusEditText, and rtv_share and rtv_submit must be
      // RadiusTextView. A view of another type with one of these ids raises ClassCastException
      // rather than the missing-id error.
      id = R.id.ret_ip_address;
      RadiusEditText retIpAddress = rootView.findViewById(id);
      if (retIpAddress == null) {
        break missingId;
      }

      // Casting the root does not change id, so the failure message stays accurate for the lookups
      // that follow.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rtv_share;
      RadiusTextView rtvShare = rootView.findViewById(id);
      if (rtvShare == null) {
        break missingId;
      }

      // rtv_submit alone resolves through the yyjc package's R class. The other ids in this layout
      // come from this module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_pc_ip_address;
      TextView tvPcIpAddress = rootView.findViewById(id);
      if (tvPcIpAddress == null) {
        break missingId;
      }

      return new ActivitySjcjHelpBinding((LinearLayout) rootView, binding_commonHeader, ivEwm,
          retIpAddress, root, rtvShare, rtvSubmit, tvPcIpAddress);
    }
    // The first absent view is the one named. For example, if rtv_share and tv_pc_ip_address are
    // both missing, the message names rtv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

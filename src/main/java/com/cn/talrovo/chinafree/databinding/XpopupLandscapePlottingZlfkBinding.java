/*
 * Binds the _xpopup_landscape_plotting_zlfk layout, whose root is a FrameLayout, to an EditText,
 * two RadiusTextViews and a TextView named tvCount. inflate builds the tree and forwards the root
 * to bind. bind either returns an instance with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingZlfkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Not a child: bind assigns the root itself here, so flContent is the object getRoot returns.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final TextView tvCount;

  private XpopupLandscapePlottingZlfkBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etContent, @NonNull FrameLayout flContent, @NonNull RadiusTextView rtvCancel,
      @NonNull RadiusTextView rtvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flContent = flContent;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingZlfkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingZlfkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens below. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_zlfk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingZlfkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // et_content is searched before the root is cast. If it is missing, the NullPointerException
      // wins over any ClassCastException from a wrong root type.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_content;
      EditText etContent = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      FrameLayout flContent = (FrameLayout) rootView;

      // id is updated before each lookup so the catch-all message after the block names exactly
      // the view whose check failed.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(R.id.rtv_confirm);
      if (rtvConfirm == null) {
        break missingId;
      }

      // Example: with et_content, rtv_cancel and rtv_confirm present but tv_count absent, the
      // break leaves id as R.id.tv_count and the message names it.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      return new XpopupLandscapePlottingZlfkBinding((FrameLayout) rootView, etContent, flContent,
          rtvCancel, rtvConfirm, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

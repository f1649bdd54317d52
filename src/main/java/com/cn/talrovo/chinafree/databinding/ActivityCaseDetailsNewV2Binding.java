/*
 * Binds the id-bearing views of R.layout.activity_case_details_new_v2 to typed public fields.
 * inflate loads the layout without attaching it and passes the root to bind. bind looks up
 * thirty-six views by id and casts each to its declared class. Only when all are present does it
 * hand them to the private constructor; otherwise it throws a NullPointerException naming the
 * missing id. As a result, every field of a built instance is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.JqDetailBgView;
import com.cn.talrovo.chinafree.widget.MyViewPager;
import com.cn.talrovo.chinafree.widget.StickyScrollView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the root plus thirty-seven public final view references, all assigned once in the
 * constructor, so an instance stays tied to the single hierarchy bind was given.
 */
public final class ActivityCaseDetailsNewV2Binding implements ViewBinding {
  /**
   * Same object as llParentView; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cdcl;

  @NonNull
  public final TextView cdrs;

  @NonNull
  public final TextView ddgb;

  @NonNull
  public final LinearLayout ddgbGroup;

  @NonNull
  public final RadiusLinearLayout deptGroup;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final LinearLayout depts;

  @NonNull
  public final RadiusFrameLayout deptsOpen;

  @NonNull
  public final ImageView ivSoundRecord;

  @NonNull
  public final TextView jqCurrentStatus;

  @NonNull
  public final FrameLayout jqStatusGroup;

  /**
   * Declared as JqDetailBgView, so bind's cast throws ClassCastException unless the layout places
   * that class or a subclass at layout_base.
   */
  @NonNull
  public final JqDetailBgView layoutBase;

  @NonNull
  public final LinearLayout lcmjGroup;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Not looked up by id: bind assigns the root directly, so it can never be reported missing and
   * always equals getRoot().
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final RadiusTextView myStatus;

  @NonNull
  public final LinearLayout rslcGroup;

  @NonNull
  public final StickyScrollView ssvView;

  @NonNull
  public final SlidingTabLayout tabLayoutSliding;

  /**
   * This is the AppCompat Toolbar; a framework android.widget.Toolbar at title_toolbar would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDtpd;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoreOption;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final RadiusTextView tvType;

  @NonNull
  public final TextView tvZysx;

  @NonNull
  public final MyViewPager vpContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters are
   * positional and many share the type TextView. Adding or reordering a view therefore means
   * changing the field, this list, the assignment and the call in bind together; otherwise two
   * TextViews can swap places without any compile error.
   */
  private ActivityCaseDetailsNewV2Binding(@NonNull LinearLayout rootView, @NonNull TextView cdcl,
      @NonNull TextView cdrs, @NonNull TextView ddgb, @NonNull LinearLayout ddgbGroup,
      @NonNull RadiusLinearLayout deptGroup, @NonNull TextView deptName,
      @NonNull LinearLayout depts, @NonNull RadiusFrameLayout deptsOpen,
      @NonNull ImageView ivSoundRecord, @NonNull TextView jqCurrentStatus,
      @NonNull FrameLayout jqStatusGroup, @NonNull JqDetailBgView layoutBase,
      @NonNull LinearLayout lcmjGroup, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llParentView, @NonNull RadiusTextView myStatus,
      @NonNull LinearLayout rslcGroup, @NonNull StickyScrollView ssvView,
      @NonNull SlidingTabLayout tabLayoutSliding, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvDate,
      @NonNull TextView tvDtpd, @NonNull TextView tvFloor, @NonNull RadiusTextView tvLevel,
      @NonNull TextView tvMobile, @NonNull TextView tvMoreOption, @NonNull TextView tvName,
      @NonNull TextView tvNav, @NonNull TextView tvPeople, @NonNull TextView tvPlace,
      @NonNull RadiusTextView tvType, @NonNull TextView tvZysx, @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.cdcl = cdcl;
    this.cdrs = cdrs;
    this.ddgb = ddgb;
    this.ddgbGroup = ddgbGroup;
    this.deptGroup = deptGroup;
    this.deptName = deptName;
    this.depts = depts;
    this.deptsOpen = deptsOpen;
    this.ivSoundRecord = ivSoundRecord;
    this.jqCurrentStatus = jqCurrentStatus;
    this.jqStatusGroup = jqStatusGroup;
    this.layoutBase = layoutBase;
    this.lcmjGroup = lcmjGroup;
    this.llAddress = llAddress;
    this.llContent = llContent;
    this.llMore = llMore;
    this.llParentView = llParentView;
    this.myStatus = myStatus;
    this.rslcGroup = rslcGroup;
    this.ssvView = ssvView;
    this.tabLayoutSliding = tabLayoutSliding;
    this.titleToolbar = titleToolbar;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvDtpd = tvDtpd;
    this.tvFloor = tvFloor;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvMoreOption = tvMoreOption;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvPeople = tvPeople;
    this.tvPlace = tvPlace;
    this.tvType = tvType;
    this.tvZysx = tvZysx;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing to resolve the root's layout_ attributes against,
   * so they are dropped until the root is added somewhere.
   */
  @NonNull
  public static ActivityCaseDetailsNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false supplies the parent's layout params while still
    // returning the inflated root; attach true would return parent instead.
    View root = inflater.inflate(R.layout.activity_case_details_new_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match, so if an id is
   * duplicated, whichever copy that search reaches first is bound.
   */
  @NonNull
  public static ActivityCaseDetailsNewV2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id at the failed one and
    // control drops to the throw below. The return inside the block is the only exit on success.
    missingId: {
      // Lookups run in the order written, so when several views are absent, only the earliest one,
      // for example cdcl before vp_content, is named in the exception.
      id = R.id.cdcl;
      TextView cdcl = (TextView) rootView.findViewById(id);
      if (cdcl == null) {
        break missingId;
      }

      id = R.id.cdrs;
      TextView cdrs = (TextView) rootView.findViewById(id);
      if (cdrs == null) {
        break missingId;
      }

      id = R.id.ddgb;
      TextView ddgb = (TextView) rootView.findViewById(id);
      if (ddgb == null) {
        break missingId;
      }

      id = R.id.ddgb_group;
      LinearLayout ddgbGroup = (LinearLayout) rootView.findViewById(id);
      if (ddgbGroup == null) {
        break missingId;
      }

      id = R.id.dept_group;
      RadiusLinearLayout deptGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (deptGroup == null) {
        break missingId;
      }

      id = R.id.dept_name;
      TextView deptName = (TextView) rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.depts;
      LinearLayout depts = (LinearLayout) rootView.findViewById(id);
      if (depts == null) {
        break missingId;
      }

      id = R.id.depts_open;
      RadiusFrameLayout deptsOpen = (RadiusFrameLayout) rootView.findViewById(id);
      if (deptsOpen == null) {
        break missingId;
      }

      id = R.id.iv_sound_record;
      ImageView ivSoundRecord = (ImageView) rootView.findViewById(id);
      if (ivSoundRecord == null) {
        break missingId;
      }

      id = R.id.jq_current_status;
      TextView jqCurrentStatus = (TextView) rootView.findViewById(id);
      if (jqCurrentStatus == null) {
        break missingId;
      }

      id = R.id.jq_status_group;
      FrameLayout jqStatusGroup = (FrameLayout) rootView.findViewById(id);
      if (jqStatusGroup == null) {
        break missingId;
      }

      // A view of the wrong class at this id throws ClassCastException on the cast, before the
      // null check, and is not turned into the missing-id message.
      id = R.id.layout_base;
      JqDetailBgView layoutBase = (JqDetailBgView) rootView.findViewById(id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.lcmj_group;
      LinearLayout lcmjGroup = (LinearLayout) rootView.findViewById(id);
      if (lcmjGroup == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is not a LinearLayout fails with
      // ClassCastException rather than the missing-id message.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = R.id.my_status;
      RadiusTextView myStatus = (RadiusTextView) rootView.findViewById(id);
      if (myStatus == null) {
        break missingId;
      }

      id = R.id.rslc_group;
      LinearLayout rslcGroup = (LinearLayout) rootView.findViewById(id);
      if (rslcGroup == null) {
        break missingId;
      }

      id = R.id.ssv_view;
      StickyScrollView ssvView = (StickyScrollView) rootView.findViewById(id);
      if (ssvView == null) {
        break missingId;
      }

      id = R.id.tabLayout_sliding;
      SlidingTabLayout tabLayoutSliding = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayoutSliding == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dtpd;
      TextView tvDtpd = (TextView) rootView.findViewById(id);
      if (tvDtpd == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = (TextView) rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_level;
      RadiusTextView tvLevel = (RadiusTextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_more_option;
      TextView tvMoreOption = (TextView) rootView.findViewById(id);
      if (tvMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = (TextView) rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = (TextView) rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RadiusTextView tvType = (RadiusTextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zysx;
      TextView tvZysx = (TextView) rootView.findViewById(id);
      if (tvZysx == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all thirty-six views were found.
      id = R.id.vp_content;
      MyViewPager vpContent = (MyViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters. The first argument and llParentView
      // are the same root object.
      return new ActivityCaseDetailsNewV2Binding((LinearLayout) rootView, cdcl, cdrs, ddgb,
          ddgbGroup, deptGroup, deptName, depts, deptsOpen, ivSoundRecord, jqCurrentStatus,
          jqStatusGroup, layoutBase, lcmjGroup, llAddress, llContent, llMore, llParentView, myStatus,
          rslcGroup, ssvView, tabLayoutSliding, titleToolbar, tvAddress, tvArea, tvDate, tvDtpd,
          tvFloor, tvLevel, tvMobile, tvMoreOption, tvName, tvNav, tvPeople, tvPlace, tvType,
          tvZysx, vpContent);
    }
    // getResourceName returns the full package:type/entry name, so a missing vp_content gives a
    // message ending in id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return promise for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_rebort layout and binds its twenty-eight required child views (twenty-five
 * Buttons plus an EditText, a Toolbar and a TextView) to final public fields beside the
 * LinearLayout root. Both inflate overloads hand the new tree to bind, which looks the views up
 * one at a time in alphabetical order of field name and throws on the first id not found. Only a
 * complete lookup reaches the private constructor, so no field of a returned instance is null.
 * Callers then read the views through the fields and getRoot.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * Holds references only; it attaches no listeners and keeps no state beyond the views found at
 * bind time.
 */
public final class ActivityRebortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order, so numbered groups read One, Three, Two rather than
   * in numeric order; keep that in mind when scanning for a button.
   */
  @NonNull
  public final Button btnAddress1;

  @NonNull
  public final Button btnAddress2;

  @NonNull
  public final Button btnAudio;

  /**
   * btnCloseLight and btnTurnLight are single buttons bound to their own ids, separate from the
   * All/One/Three/Two light groups further down.
   */
  @NonNull
  public final Button btnCloseLight;

  /**
   * The close-window, start-window, turn-off and turn-on groups each bind four buttons (All, One,
   * Three and Two), each from its own id.
   */
  @NonNull
  public final Button btnCloseWindowAll;

  @NonNull
  public final Button btnCloseWindowOne;

  @NonNull
  public final Button btnCloseWindowThree;

  @NonNull
  public final Button btnCloseWindowTwo;

  @NonNull
  public final Button btnIntroduce;

  @NonNull
  public final Button btnPattern;

  @NonNull
  public final Button btnPeace;

  @NonNull
  public final Button btnStartWindowAll;

  @NonNull
  public final Button btnStartWindowOne;

  @NonNull
  public final Button btnStartWindowThree;

  @NonNull
  public final Button btnStartWindowTwo;

  @NonNull
  public final Button btnTurnLight;

  @NonNull
  public final Button btnTurnOffAllLight;

  @NonNull
  public final Button btnTurnOffLightOne;

  @NonNull
  public final Button btnTurnOffLightThree;

  @NonNull
  public final Button btnTurnOffLightTwo;

  @NonNull
  public final Button btnTurnOnAllLight;

  @NonNull
  public final Button btnTurnOnLightOne;

  @NonNull
  public final Button btnTurnOnLightThree;

  @NonNull
  public final Button btnTurnOnLightTwo;

  @NonNull
  public final Button btnWelcome;

  /**
   * The only EditText among the bound views; its current text is read straight from this field.
   */
  @NonNull
  public final EditText etContent;

  /**
   * titleToolbar and tvTitle take their ids from a different R class than the buttons, as the
   * lookups in bind show.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-five Button parameters come in a row, so the compiler cannot catch two of them being
   * swapped. bind must pass its arguments in exactly this order, which matches the field order.
   */
  private ActivityRebortBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddress1,
      @NonNull Button btnAddress2, @NonNull Button btnAudio, @NonNull Button btnCloseLight,
      @NonNull Button btnCloseWindowAll, @NonNull Button btnCloseWindowOne,
      @NonNull Button btnCloseWindowThree, @NonNull Button btnCloseWindowTwo,
      @NonNull Button btnIntroduce, @NonNull Button btnPattern, @NonNull Button btnPeace,
      @NonNull Button btnStartWindowAll, @NonNull Button btnStartWindowOne,
      @NonNull Button btnStartWindowThree, @NonNull Button btnStartWindowTwo,
      @NonNull Button btnTurnLight, @NonNull Button btnTurnOffAllLight,
      @NonNull Button btnTurnOffLightOne, @NonNull Button btnTurnOffLightThree,
      @NonNull Button btnTurnOffLightTwo, @NonNull Button btnTurnOnAllLight,
      @NonNull Button btnTurnOnLightOne, @NonNull Button btnTurnOnLightThree,
      @NonNull Button btnTurnOnLightTwo, @NonNull Button btnWelcome, @NonNull EditText etContent,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddress1 = btnAddress1;
    this.btnAddress2 = btnAddress2;
    this.btnAudio = btnAudio;
    this.btnCloseLight = btnCloseLight;
    this.btnCloseWindowAll = btnCloseWindowAll;
    this.btnCloseWindowOne = btnCloseWindowOne;
    this.btnCloseWindowThree = btnCloseWindowThree;
    this.btnCloseWindowTwo = btnCloseWindowTwo;
    this.btnIntroduce = btnIntroduce;
    this.btnPattern = btnPattern;
    this.btnPeace = btnPeace;
    this.btnStartWindowAll = btnStartWindowAll;
    this.btnStartWindowOne = btnStartWindowOne;
    this.btnStartWindowThree = btnStartWindowThree;
    this.btnStartWindowTwo = btnStartWindowTwo;
    this.btnTurnLight = btnTurnLight;
    this.btnTurnOffAllLight = btnTurnOffAllLight;
    this.btnTurnOffLightOne = btnTurnOffLightOne;
    this.btnTurnOffLightThree = btnTurnOffLightThree;
    this.btnTurnOffLightTwo = btnTurnOffLightTwo;
    this.btnTurnOnAllLight = btnTurnOnAllLight;
    this.btnTurnOnLightOne = btnTurnOnLightOne;
    this.btnTurnOnLightThree = btnTurnOnLightThree;
    this.btnTurnOnLightTwo = btnTurnOnLightTwo;
    this.btnWelcome = btnWelcome;
    this.etContent = etContent;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, cast once; the views in the fields were all
   * found within its tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot into a window or
   * container itself.
   */
  @NonNull
  public static ActivityRebortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied, so the parent only lends layout
    // params; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_rebort, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so both overloads share the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static ActivityRebortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Assigning id before each findViewById keeps it pointing at the current lookup; once a
      // break leaves the block, no later assignment happens.
      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_address_1;
      Button btnAddress1 = rootView.findViewById(id);
      if (btnAddress1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_address_2;
      Button btnAddress2 = rootView.findViewById(id);
      if (btnAddress2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_audio;
      Button btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      // findViewById searches the root and every descendant, so these buttons may sit inside
      // nested containers without any change to the lookup.
      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_close_light;
      Button btnCloseLight = rootView.findViewById(id);
      if (btnCloseLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_close_window_all;
      Button btnCloseWindowAll = rootView.findViewById(id);
      if (btnCloseWindowAll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_close_window_one;
      Button btnCloseWindowOne = rootView.findViewById(id);
      if (btnCloseWindowOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_close_window_three;
      Button btnCloseWindowThree = rootView.findViewById(id);
      if (btnCloseWindowThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_close_window_two;
      Button btnCloseWindowTwo = rootView.findViewById(id);
      if (btnCloseWindowTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_introduce;
      Button btnIntroduce = rootView.findViewById(id);
      if (btnIntroduce == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_pattern;
      Button btnPattern = rootView.findViewById(id);
      if (btnPattern == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_peace;
      Button btnPeace = rootView.findViewById(id);
      if (btnPeace == null) {
        break missingId;
      }

      // The window and light groups are checked in the order All, One, Three, Two, matching the
      // field order. For example, if btn_start_window_one and btn_start_window_two are both
      // absent, only btn_start_window_one is reported.
      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_start_window_all;
      Button btnStartWindowAll = rootView.findViewById(id);
      if (btnStartWindowAll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_start_window_one;
      Button btnStartWindowOne = rootView.findViewById(id);
      if (btnStartWindowOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_start_window_three;
      Button btnStartWindowThree = rootView.findViewById(id);
      if (btnStartWindowThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_start_window_two;
      Button btnStartWindowTwo = rootView.findViewById(id);
      if (btnStartWindowTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_light;
      Button btnTurnLight = rootView.findViewById(id);
      if (btnTurnLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_off_all_light;
      Button btnTurnOffAllLight = rootView.findViewById(id);
      if (btnTurnOffAllLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_off_light_one;
      Button btnTurnOffLightOne = rootView.findViewById(id);
      if (btnTurnOffLightOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_off_light_three;
      Button btnTurnOffLightThree = rootView.findViewById(id);
      if (btnTurnOffLightThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_off_light_two;
      Button btnTurnOffLightTwo = rootView.findViewById(id);
      if (btnTurnOffLightTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_on_all_light;
      Button btnTurnOnAllLight = rootView.findViewById(id);
      if (btnTurnOnAllLight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_on_light_one;
      Button btnTurnOnLightOne = rootView.findViewById(id);
      if (btnTurnOnLightOne == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_on_light_three;
      Button btnTurnOnLightThree = rootView.findViewById(id);
      if (btnTurnOnLightThree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_turn_on_light_two;
      Button btnTurnOnLightTwo = rootView.findViewById(id);
      if (btnTurnOnLightTwo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_welcome;
      Button btnWelcome = rootView.findViewById(id);
      if (btnWelcome == null) {
        break missingId;
      }

      // etContent is checked only after all twenty-five buttons are found, so a layout missing
      // both a button and et_content reports the button.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The last two ids come from a different R class than the one used for the buttons; a layout
      // lacking a view with that id still fails here.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have succeeded. The cast requires the layout's
      // top view to be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityRebortBinding((LinearLayout) rootView, btnAddress1, btnAddress2, btnAudio,
          btnCloseLight, btnCloseWindowAll, btnCloseWindowOne, btnCloseWindowThree,
          btnCloseWindowTwo, btnIntroduce, btnPattern, btnPeace, btnStartWindowAll,
          btnStartWindowOne, btnStartWindowThree, btnStartWindowTwo, btnTurnLight,
          btnTurnOffAllLight, btnTurnOffLightOne, btnTurnOffLightThree, btnTurnOffLightTwo,
          btnTurnOnAllLight, btnTurnOnLightOne, btnTurnOnLightThree, btnTurnOnLightTwo, btnWelcome,
          etContent, titleToolbar, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for example, a
    // missing btn_welcome gives one ending in id/btn_welcome. An id the resources cannot resolve
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a missing-view
    // failure from inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_additional_info, a RadiusLinearLayout root, to twenty-two child views: a file-list
 * container with its RecyclerView, eight SuperTextViews and twelve TextViews. inflate creates the
 * tree from the app's layout resource and hands it to bind. bind resolves each id in field order,
 * leaves at the first absent view, and passes all twenty-two to the private constructor only when
 * every lookup succeeded. The root type is the com.vincent.abcl.library_core RadiusLinearLayout,
 * not the com.aries.ui one, so the layout root must match this class.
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

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemAdditionalInfoBinding implements ViewBinding {
  /**
   * The root cast in bind targets this library's RadiusLinearLayout. A root of another radius
   * class throws ClassCastException even when every child is found.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * llFileItem and rvItemFormFiles are resolved first in bind, so a layout missing both reports
   * ll_file_item.
   */
  @NonNull
  public final LinearLayout llFileItem;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  /**
   * The eight SuperTextView fields are checked in declaration order. Each id must point at a
   * SuperTextView, or the typed assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SuperTextView stvArea;

  @NonNull
  public final SuperTextView stvHumidity;

  @NonNull
  public final SuperTextView stvSmog;

  @NonNull
  public final SuperTextView stvTemperature;

  @NonNull
  public final SuperTextView stvTemperatureFree;

  @NonNull
  public final SuperTextView stvWeather;

  @NonNull
  public final SuperTextView stvWindDirection;

  @NonNull
  public final SuperTextView stvWindPower;

  /**
   * The twelve TextView fields follow. All of them except tvNav and tvTitle take their ids from
   * the yyjc R class.
   */
  @NonNull
  public final TextView tvCaseAddress;

  @NonNull
  public final TextView tvCaseTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPersonBoxed;

  @NonNull
  public final TextView tvPersonBruise;

  @NonNull
  public final TextView tvPersonDie;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTroopsArrive;

  @NonNull
  public final TextView tvTroopsBruise;

  @NonNull
  public final TextView tvTroopsDie;

  /**
   * Parameter order mirrors both the field order and the argument order in bind. Adjacent
   * parameters share a type, so a swapped argument would compile and bind the wrong view; adding
   * or moving a view means updating all three together.
   */
  private ItemAdditionalInfoBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout llFileItem, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperTextView stvArea, @NonNull SuperTextView stvHumidity,
      @NonNull SuperTextView stvSmog, @NonNull SuperTextView stvTemperature,
      @NonNull SuperTextView stvTemperatureFree, @NonNull SuperTextView stvWeather,
      @NonNull SuperTextView stvWindDirection, @NonNull SuperTextView stvWindPower,
      @NonNull TextView tvCaseAddress, @NonNull TextView tvCaseTime,
      @NonNull TextView tvDescription, @NonNull TextView tvLevel, @NonNull TextView tvNav,
      @NonNull TextView tvPersonBoxed, @NonNull TextView tvPersonBruise,
      @NonNull TextView tvPersonDie, @NonNull TextView tvTitle, @NonNull TextView tvTroopsArrive,
      @NonNull TextView tvTroopsBruise, @NonNull TextView tvTroopsDie) {
    this.rootView = rootView;
    this.llFileItem = llFileItem;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvArea = stvArea;
    this.stvHumidity = stvHumidity;
    this.stvSmog = stvSmog;
    this.stvTemperature = stvTemperature;
    this.stvTemperatureFree = stvTemperatureFree;
    this.stvWeather = stvWeather;
    this.stvWindDirection = stvWindDirection;
    this.stvWindPower = stvWindPower;
    this.tvCaseAddress = tvCaseAddress;
    this.tvCaseTime = tvCaseTime;
    this.tvDescription = tvDescription;
    this.tvLevel = tvLevel;
    this.tvNav = tvNav;
    this.tvPersonBoxed = tvPersonBoxed;
    this.tvPersonBruise = tvPersonBruise;
    this.tvPersonDie = tvPersonDie;
    this.tvTitle = tvTitle;
    this.tvTroopsArrive = tvTroopsArrive;
    this.tvTroopsBruise = tvTroopsBruise;
    this.tvTroopsDie = tvTroopsDie;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater create matching layout params.
    // The root is attached only if attachToParent is set.
    View root = inflater.inflate(R.layout.item_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Most ids resolve through com.cn.talrovo.chinafree.yyjc.R; tv_nav and tv_title come from other
      // R classes, and all must resolve to ids used in this layout.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_file_item;
      LinearLayout llFileItem = rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView. The RecyclerView does not have to
      // sit inside llFileItem to be found.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_area;
      SuperTextView stvArea = rootView.findViewById(id);
      if (stvArea == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_humidity;
      SuperTextView stvHumidity = rootView.findViewById(id);
      if (stvHumidity == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_smog;
      SuperTextView stvSmog = rootView.findViewById(id);
      if (stvSmog == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_temperature;
      SuperTextView stvTemperature = rootView.findViewById(id);
      if (stvTemperature == null) {
        break missingId;
      }

      // A layout that has stv_temperature but lacks stv_temperature_free passes the previous check
      // and breaks out here, so the error names stv_temperature_free.
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_temperature_free;
      SuperTextView stvTemperatureFree = rootView.findViewById(id);
      if (stvTemperatureFree == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_weather;
      SuperTextView stvWeather = rootView.findViewById(id);
      if (stvWeather == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_wind_direction;
      SuperTextView stvWindDirection = rootView.findViewById(id);
      if (stvWindDirection == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_wind_power;
      SuperTextView stvWindPower = rootView.findViewById(id);
      if (stvWindPower == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_case_address;
      TextView tvCaseAddress = rootView.findViewById(id);
      if (tvCaseAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_case_time;
      TextView tvCaseTime = rootView.findViewById(id);
      if (tvCaseTime == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // tv_nav is taken from com.talrovo.pnas.R, unlike the neighbouring ids.
      id = com.talrovo.pnas.R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person_boxed;
      TextView tvPersonBoxed = rootView.findViewById(id);
      if (tvPersonBoxed == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person_bruise;
      TextView tvPersonBruise = rootView.findViewById(id);
      if (tvPersonBruise == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person_die;
      TextView tvPersonDie = rootView.findViewById(id);
      if (tvPersonDie == null) {
        break missingId;
      }

      // tv_title is taken from com.galsafen.imlibrary.R, so the layout must use that id for the title
      // view.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_troops_arrive;
      TextView tvTroopsArrive = rootView.findViewById(id);
      if (tvTroopsArrive == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_troops_bruise;
      TextView tvTroopsBruise = rootView.findViewById(id);
      if (tvTroopsBruise == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_troops_die;
      TextView tvTroopsDie = rootView.findViewById(id);
      if (tvTroopsDie == null) {
        break missingId;
      }

      // This line is reached only after all twenty-two lookups succeed. This is the constructor's
      // only call site, so each instance holds a non-null view in every field.
      return new ItemAdditionalInfoBinding((RadiusLinearLayout) rootView, llFileItem,
          rvItemFormFiles, stvArea, stvHumidity, stvSmog, stvTemperature, stvTemperatureFree,
          stvWeather, stvWindDirection, stvWindPower, tvCaseAddress, tvCaseTime, tvDescription,
          tvLevel, tvNav, tvPersonBoxed, tvPersonBruise, tvPersonDie, tvTitle, tvTroopsArrive,
          tvTroopsBruise, tvTroopsDie);
    }
    // id holds the last assigned constant, so the message names the first absent view in lookup
    // order. For example, a layout lacking both tv_level and tv_title reports tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

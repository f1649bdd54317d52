/*
 * Gives typed references to the views of the fragment_yyjc_me layout. Three of them, cyyy, cyyysz
 * and sysz, are ItemYyjcMeOptionsBinding objects that wrap included sub-layouts rather than plain
 * views. inflate builds the view tree and passes its top view to bind. bind resolves each id in
 * field order and wraps each included root in its own binding as it goes; it calls the private
 * constructor only when all of them are found. Otherwise it stops at the first id it cannot find
 * and throws with that id's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.galsafen.imlibrary.widget.CircleImageView;

public final class FragmentYyjcMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusFrameLayout about;

  /**
   * A nested binding for an included layout; its inner views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final ItemYyjcMeOptionsBinding cyyy;

  @NonNull
  public final ItemYyjcMeOptionsBinding cyyysz;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final RadiusTextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ItemYyjcMeOptionsBinding sysz;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, after every lookup and nested bind has succeeded, so every field is
   * non-null.
   */
  private FragmentYyjcMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusFrameLayout about, @NonNull ItemYyjcMeOptionsBinding cyyy,
      @NonNull ItemYyjcMeOptionsBinding cyyysz, @NonNull TextView deptName,
      @NonNull ConstraintLayout head, @NonNull CircleImageView icon,
      @NonNull RadiusTextView logout, @NonNull TextView name, @NonNull ItemYyjcMeOptionsBinding sysz,
      @NonNull TextView tvICP, @NonNull TextView version) {
    this.rootView = rootView;
    this.about = about;
    this.cyyy = cyyy;
    this.cyyysz = cyyysz;
    this.deptName = deptName;
    this.head = head;
    this.icon = icon;
    this.logout = logout;
    this.name = name;
    this.sysz = sysz;
    this.tvICP = tvICP;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYyjcMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only lends layout params to the root.
    View root = inflater.inflate(R.layout.fragment_yyjc_me, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.about;
      RadiusFrameLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.cyyy;
      // The included view is fetched as a plain View because only its root is needed here; the
      // nested bind call that follows finds its inner views.
      View cyyy = rootView.findViewById(id);
      if (cyyy == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ItemYyjcMeOptionsBinding.bind is
      // never given null.
      ItemYyjcMeOptionsBinding binding_cyyy = ItemYyjcMeOptionsBinding.bind(cyyy);

      id = R.id.cyyysz;
      View cyyysz = rootView.findViewById(id);
      if (cyyysz == null) {
        break missingId;
      }
      ItemYyjcMeOptionsBinding binding_cyyysz = ItemYyjcMeOptionsBinding.bind(cyyysz);

      // This id comes from the yyjc R class while most ids in this method come from the app's R
      // class; the lookup matches only a view that carries this exact int value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.dept_name;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logout;
      RadiusTextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sysz;
      View sysz = rootView.findViewById(id);
      if (sysz == null) {
        break missingId;
      }
      ItemYyjcMeOptionsBinding binding_sysz = ItemYyjcMeOptionsBinding.bind(sysz);

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_ICP;
      TextView tvICP = rootView.findViewById(id);
      if (tvICP == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-id error.
      return new FragmentYyjcMeBinding((ConstraintLayout) rootView, about, binding_cyyy, binding_cyyysz, deptName, head,
          icon, logout, name, binding_sysz, tvICP, version);
    }
    // For example, if every view through icon resolves but logout is missing, the message ends in
    // ":id/logout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_quick_water layout, rooted at a LinearLayout, to two EditTexts, two
 * RadiusTextViews and three TextViews. inflate creates the tree and calls bind. bind looks up the
 * seven children in a fixed order and returns an instance only if all of them exist; otherwise it
 * throws, naming the first missing id.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * @ClassName：快速算水量
 * @Description： <p> FragmentQuickWaterBinding  </p>
 */
public final class FragmentQuickWaterBinding implements ViewBinding {
    /**
     * Root given to bind, stored after the cast to LinearLayout and returned as is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etGsqd;

    @NonNull
    public final EditText etRsmj;

    @NonNull
    public final RadiusTextView rtvClear;

    @NonNull
    public final RadiusTextView rtvJisuan;

    @NonNull
    public final TextView tvSjysl;

    @NonNull
    public final TextView tvStr;

    @NonNull
    public final TextView tvStr1;

    /**
     * Private; bind is the only caller, and it passes views that have already been checked for
     * null.
     */
    private FragmentQuickWaterBinding(@NonNull LinearLayout rootView, @NonNull EditText etGsqd,
            @NonNull EditText etRsmj, @NonNull RadiusTextView rtvClear,
            @NonNull RadiusTextView rtvJisuan, @NonNull TextView tvSjysl, @NonNull TextView tvStr,
            @NonNull TextView tvStr1) {
        this.rootView = rootView;
        this.etGsqd = etGsqd;
        this.etRsmj = etRsmj;
        this.rtvClear = rtvClear;
        this.rtvJisuan = rtvJisuan;
        this.tvSjysl = tvSjysl;
        this.tvStr = tvStr;
        this.tvStr1 = tvStr1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuickWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching with a null parent throws at parent.addView, so attachToParent true requires a
     * parent.
     */
    @NonNull
    public static FragmentQuickWaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and lets the parent supply layout params; the explicit
        // addView below then attaches the root once.
        View root = inflater.inflate(R.layout.fragment_quick_water, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Use this for a tree that is already inflated; the argument must be the layout's top
     * LinearLayout.
     */
    @NonNull
    public static FragmentQuickWaterBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its id.
        int id;
        // The first null lookup exits the labeled block with id set to that view's id; a complete
        // pass returns from inside, so the throw runs only on failure.
        missingId: {
            id = com.cn.talrovo.chinafree.yyjc.R.id.et_gsqd;
            EditText etGsqd = (EditText) rootView.findViewById(id);
            if (etGsqd == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.et_rsmj;
            EditText etRsmj = (EditText) rootView.findViewById(id);
            if (etRsmj == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_clear;
            RadiusTextView rtvClear = (RadiusTextView) rootView.findViewById(id);
            if (rtvClear == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_jisuan;
            RadiusTextView rtvJisuan = (RadiusTextView) rootView.findViewById(id);
            if (rtvJisuan == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_sjysl;
            TextView tvSjysl = (TextView) rootView.findViewById(id);
            if (tvSjysl == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_str;
            TextView tvStr = (TextView) rootView.findViewById(id);
            if (tvStr == null) {
                break missingId;
            }

            // Unlike its neighbours, this id comes from this module's R class; it must still match
            // the id in the inflated layout, or the lookup fails.
            id = R.id.tv_str1;
            TextView tvStr1 = (TextView) rootView.findViewById(id);
            if (tvStr1 == null) {
                break missingId;
            }

            // Reached only after all seven lookups are non-null; the root cast to LinearLayout
            // happens here.
            return new FragmentQuickWaterBinding((LinearLayout) rootView, etGsqd, etRsmj, rtvClear,
                    rtvJisuan, tvSjysl, tvStr, tvStr1);
        }
        // Resolves the failing id to its resource name for the message; an id unknown to these
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the item_carinfo_layout layout to typed final fields, so callers can reach
 * them without doing their own lookups. inflate builds the view tree from that layout and hands it
 * to bind. bind treats the given view itself as the RadiusRelativeLayout root and finds each
 * required child by ID in a fixed order. The root is kept privately and returned by getRoot, while
 * the children are public fields set once at construction. If a required child is absent, bind
 * stops at the first one and throws a NullPointerException naming that ID, so it never returns a
 * half-filled binding.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemCarinfoLayoutBinding implements ViewBinding {
    @NonNull
    private final RadiusRelativeLayout rootView;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final RelativeLayout rlClzzzt;

    @NonNull
    public final RadiusLinearLayout rllDelete;

    @NonNull
    public final RadiusLinearLayout rllEdit;

    @NonNull
    public final RadiusLinearLayout rllXgzt;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root rather than
     * by an ID lookup; changing the view through either field changes the one view.
     */
    @NonNull
    public final RadiusRelativeLayout rrlRoot;

    @NonNull
    public final SuperTextView stvOperation;

    @NonNull
    public final RadiusTextView tvClzt;

    @NonNull
    public final TextView tvClzzzt;

    @NonNull
    public final RadiusTextView tvMainCar;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final RadiusTextView tvOutOrder;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private, so instances come only from bind, which passes only views it has already found
     * non-null.
     */
    private ItemCarinfoLayoutBinding(@NonNull RadiusRelativeLayout rootView,
            @NonNull LinearLayout llOperation, @NonNull RelativeLayout rlClzzzt,
            @NonNull RadiusLinearLayout rllDelete, @NonNull RadiusLinearLayout rllEdit,
            @NonNull RadiusLinearLayout rllXgzt, @NonNull RadiusRelativeLayout rrlRoot,
            @NonNull SuperTextView stvOperation, @NonNull RadiusTextView tvClzt,
            @NonNull TextView tvClzzzt, @NonNull RadiusTextView tvMainCar,
            @NonNull TextView tvNumber, @NonNull RadiusTextView tvOutOrder,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.llOperation = llOperation;
        this.rlClzzzt = rlClzzzt;
        this.rllDelete = rllDelete;
        this.rllEdit = rllEdit;
        this.rllXgzt = rllXgzt;
        this.rrlRoot = rrlRoot;
        this.stvOperation = stvOperation;
        this.tvClzt = tvClzt;
        this.tvClzzzt = tvClzzzt;
        this.tvMainCar = tvMainCar;
        this.tvNumber = tvNumber;
        this.tvOutOrder = tvOutOrder;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public RadiusRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
        // a container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated layout root and not the
        // parent; a non-null parent still lets the root's layout attributes form matching
        // LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_carinfo_layout, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarinfoLayoutBinding bind(@NonNull View rootView) {
        // Before each check, id holds the ID of the lookup in progress, so when a lookup fails and
        // control breaks out of the labeled block, the code after it can name exactly that view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss: if both rll_edit and tvNumber
            // were absent, only rll_edit would appear in the exception.
            id = R.id.ll_operation;
            LinearLayout llOperation = rootView.findViewById(id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.rlClzzzt;
            RelativeLayout rlClzzzt = rootView.findViewById(id);
            if (rlClzzzt == null) {
                break missingId;
            }

            id = R.id.rll_delete;
            RadiusLinearLayout rllDelete = rootView.findViewById(id);
            if (rllDelete == null) {
                break missingId;
            }

            id = R.id.rll_edit;
            RadiusLinearLayout rllEdit = rootView.findViewById(id);
            if (rllEdit == null) {
                break missingId;
            }

            id = R.id.rll_xgzt;
            RadiusLinearLayout rllXgzt = rootView.findViewById(id);
            if (rllXgzt == null) {
                break missingId;
            }

            // The root gets no lookup; the passed view itself must be a RadiusRelativeLayout, or
            // this cast throws ClassCastException instead of the missing-ID error.
            RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

            id = R.id.stv_operation;
            SuperTextView stvOperation = rootView.findViewById(id);
            if (stvOperation == null) {
                break missingId;
            }

            id = R.id.tvClzt;
            RadiusTextView tvClzt = rootView.findViewById(id);
            if (tvClzt == null) {
                break missingId;
            }

            id = R.id.tvClzzzt;
            TextView tvClzzzt = rootView.findViewById(id);
            if (tvClzzzt == null) {
                break missingId;
            }

            id = R.id.tvMainCar;
            RadiusTextView tvMainCar = rootView.findViewById(id);
            if (tvMainCar == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvOutOrder;
            RadiusTextView tvOutOrder = rootView.findViewById(id);
            if (tvOutOrder == null) {
                break missingId;
            }

            // This ID comes from another package's R class rather than this module's, so the
            // lookup succeeds only if the tvUnit view in the layout carries that exact ID.
            id = com.cn.talrovo.chinafree.yyjc.R.id.tvUnit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            return new ItemCarinfoLayoutBinding((RadiusRelativeLayout) rootView, llOperation,
                    rlClzzzt, rllDelete, rllEdit, rllXgzt, rrlRoot, stvOperation, tvClzt,
                    tvClzzzt, tvMainCar, tvNumber, tvOutOrder, tvUnit);
        }
        // Reached only through a break; getResourceName turns the failing integer ID into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

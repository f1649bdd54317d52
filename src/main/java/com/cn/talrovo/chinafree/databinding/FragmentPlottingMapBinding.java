/*
 * Binds the inflated fragment_plotting_map layout to typed fields, so callers can reach its map
 * view, tool lists, buttons and text views without doing their own lookups. Control enters through
 * an inflate overload, which inflates the layout and hands its root to bind, or goes straight to
 * bind when a view tree already exists. bind looks up twenty-three child views in a fixed order.
 * It then either builds an instance holding all of them plus the root, or throws at the first
 * lookup that fails, so an instance never holds a null view. Every field is final and is set once
 * in the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * @ClassName：标绘地图
 * @Description： <p> FragmentPlottingMapBinding  </p>
 */
public final class FragmentPlottingMapBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
     * given view to RelativeLayout only after every lookup has succeeded, so a root of another
     * type fails with ClassCastException at the very end.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvBhqy;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final FrameLayout flLayoutMap;

    @NonNull
    public final LinearLayout llBhlxContent;

    @NonNull
    public final LinearLayout llBhlxTool;

    @NonNull
    public final LinearLayout llBhlxToolAll;

    @NonNull
    public final RadiusLinearLayout llExpandOrFold;

    @NonNull
    public final RadiusTextView llFinishBh;

    /**
     * Stored like the other fields as the object found in the tree; this class calls no method on
     * the map view.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RadiusRelativeLayout myJqwz;

    @NonNull
    public final RadiusRelativeLayout myLocation;

    @NonNull
    public final RadiusRelativeLayout rrlMapType;

    @NonNull
    public final RadiusTextView rtvBd;

    @NonNull
    public final RadiusTextView rtvBm;

    @NonNull
    public final RadiusTextView rtvBwz;

    @NonNull
    public final RadiusTextView rtvBx;

    @NonNull
    public final RadiusTextView rtvCdll;

    @NonNull
    public final RadiusTextView rtvTips;

    @NonNull
    public final RecyclerView rvBhlxTool;

    @NonNull
    public final RecyclerView rvBhlxToolAll;

    @NonNull
    public final RadiusRelativeLayout tvShaixuan;

    @NonNull
    public final RadiusRelativeLayout zoomIn;

    @NonNull
    public final RadiusRelativeLayout zoomOut;

    /**
     * Private, so the only way to get an instance is through bind, which passes in only non-null
     * views found under the same root.
     */
    private FragmentPlottingMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBhqy,
            @NonNull FrameLayout flLayout, @NonNull FrameLayout flLayoutMap,
            @NonNull LinearLayout llBhlxContent, @NonNull LinearLayout llBhlxTool,
            @NonNull LinearLayout llBhlxToolAll, @NonNull RadiusLinearLayout llExpandOrFold,
            @NonNull RadiusTextView llFinishBh, @NonNull MapView mapView,
            @NonNull RadiusRelativeLayout myJqwz, @NonNull RadiusRelativeLayout myLocation,
            @NonNull RadiusRelativeLayout rrlMapType, @NonNull RadiusTextView rtvBd,
            @NonNull RadiusTextView rtvBm, @NonNull RadiusTextView rtvBwz,
            @NonNull RadiusTextView rtvBx, @NonNull RadiusTextView rtvCdll,
            @NonNull RadiusTextView rtvTips, @NonNull RecyclerView rvBhlxTool,
            @NonNull RecyclerView rvBhlxToolAll, @NonNull RadiusRelativeLayout tvShaixuan,
            @NonNull RadiusRelativeLayout zoomIn, @NonNull RadiusRelativeLayout zoomOut) {
        this.rootView = rootView;
        this.cvBhqy = cvBhqy;
        this.flLayout = flLayout;
        this.flLayoutMap = flLayoutMap;
        this.llBhlxContent = llBhlxContent;
        this.llBhlxTool = llBhlxTool;
        this.llBhlxToolAll = llBhlxToolAll;
        this.llExpandOrFold = llExpandOrFold;
        this.llFinishBh = llFinishBh;
        this.mapView = mapView;
        this.myJqwz = myJqwz;
        this.myLocation = myLocation;
        this.rrlMapType = rrlMapType;
        this.rtvBd = rtvBd;
        this.rtvBm = rtvBm;
        this.rtvBwz = rtvBwz;
        this.rtvBx = rtvBx;
        this.rtvCdll = rtvCdll;
        this.rtvTips = rtvTips;
        this.rvBhlxTool = rvBhlxTool;
        this.rvBhlxToolAll = rvBhlxToolAll;
        this.tvShaixuan = tvShaixuan;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    /**
     * Returns the same object that was passed to bind, already typed as RelativeLayout, so callers
     * that need the whole tree get it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent the inflater has no parent to
     * build layout params for the layout's top view.
     */
    @NonNull
    public static FragmentPlottingMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
     * non-null, because parent.addView is called on it directly.
     */
    @NonNull
    public static FragmentPlottingMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // adding the view; the explicit step below does the adding, so it happens once.
        View root = inflater.inflate(R.layout.fragment_plotting_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a view is missing the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    /**
     * Entry point for a tree inflated elsewhere. rootView must be the top RelativeLayout of this
     * layout, not a descendant, since it is cast and stored as the root.
     */
    @NonNull
    public static FragmentPlottingMapBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its id.
        int id;
        // Every lookup sits inside this labeled block. A null result breaks out with id still
        // holding the failing id, so the code after the block knows which view was missing.
        // Finishing the block returns, so the throw below runs only on a failure.
        missingId: {
            id = com.cn.talrovo.chinafree.yyjc.R.id.cv_bhqy;
            // findViewById searches the root and all its descendants. If the view it finds is not
            // a CardView, the cast throws ClassCastException rather than breaking to the
            // missing-id path.
            CardView cvBhqy = (CardView) rootView.findViewById(id);
            if (cvBhqy == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.fl_layout;
            FrameLayout flLayout = (FrameLayout) rootView.findViewById(id);
            if (flLayout == null) {
                break missingId;
            }

            // This id comes from this module's R class while its neighbours use the yyjc R class.
            // Each constant must equal the id in the inflated layout, or findViewById returns null
            // and bind throws even though a matching view exists.
            id = R.id.fl_layout_map;
            FrameLayout flLayoutMap = (FrameLayout) rootView.findViewById(id);
            if (flLayoutMap == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.ll_bhlx_content;
            LinearLayout llBhlxContent = (LinearLayout) rootView.findViewById(id);
            if (llBhlxContent == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.ll_bhlx_tool;
            LinearLayout llBhlxTool = (LinearLayout) rootView.findViewById(id);
            if (llBhlxTool == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.ll_bhlx_tool_all;
            LinearLayout llBhlxToolAll = (LinearLayout) rootView.findViewById(id);
            if (llBhlxToolAll == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.ll_expand_or_fold;
            RadiusLinearLayout llExpandOrFold = (RadiusLinearLayout) rootView.findViewById(id);
            if (llExpandOrFold == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.ll_finish_bh;
            RadiusTextView llFinishBh = (RadiusTextView) rootView.findViewById(id);
            if (llFinishBh == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.mapView;
            MapView mapView = (MapView) rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.myJqwz;
            RadiusRelativeLayout myJqwz = (RadiusRelativeLayout) rootView.findViewById(id);
            if (myJqwz == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.myLocation;
            RadiusRelativeLayout myLocation = (RadiusRelativeLayout) rootView.findViewById(id);
            if (myLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rrlMapType;
            RadiusRelativeLayout rrlMapType = (RadiusRelativeLayout) rootView.findViewById(id);
            if (rrlMapType == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_bd;
            RadiusTextView rtvBd = (RadiusTextView) rootView.findViewById(id);
            if (rtvBd == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_bm;
            RadiusTextView rtvBm = (RadiusTextView) rootView.findViewById(id);
            if (rtvBm == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_bwz;
            RadiusTextView rtvBwz = (RadiusTextView) rootView.findViewById(id);
            if (rtvBwz == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_bx;
            RadiusTextView rtvBx = (RadiusTextView) rootView.findViewById(id);
            if (rtvBx == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cdll;
            RadiusTextView rtvCdll = (RadiusTextView) rootView.findViewById(id);
            if (rtvCdll == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_tips;
            RadiusTextView rtvTips = (RadiusTextView) rootView.findViewById(id);
            if (rtvTips == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rv_bhlx_tool;
            RecyclerView rvBhlxTool = (RecyclerView) rootView.findViewById(id);
            if (rvBhlxTool == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rv_bhlx_tool_all;
            RecyclerView rvBhlxToolAll = (RecyclerView) rootView.findViewById(id);
            if (rvBhlxToolAll == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.tv_shaixuan;
            RadiusRelativeLayout tvShaixuan = (RadiusRelativeLayout) rootView.findViewById(id);
            if (tvShaixuan == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.zoomIn;
            RadiusRelativeLayout zoomIn = (RadiusRelativeLayout) rootView.findViewById(id);
            if (zoomIn == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.zoomOut;
            RadiusRelativeLayout zoomOut = (RadiusRelativeLayout) rootView.findViewById(id);
            if (zoomOut == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null; the root cast happens
            // here, after the lookups.
            return new FragmentPlottingMapBinding((RelativeLayout) rootView, cvBhqy, flLayout,
                    flLayoutMap, llBhlxContent, llBhlxTool, llBhlxToolAll, llExpandOrFold,
                    llFinishBh, mapView, myJqwz, myLocation, rrlMapType, rtvBd, rtvBm, rtvBwz,
                    rtvBx, rtvCdll, rtvTips, rvBhlxTool, rvBhlxToolAll, tvShaixuan, zoomIn,
                    zoomOut);
        }
        // Turns the numeric id into its full resource name of the form package:type/entry for the
        // message. getResourceName throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; views after it in the order are never checked,
        // so fixing one id may reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

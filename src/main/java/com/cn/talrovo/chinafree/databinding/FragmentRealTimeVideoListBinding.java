/*
 * Binds the fragment_real_time_video_list layout, whose root is an EasyStatusView, to an image
 * view, a search box and its container, a search button, a list and a SmartRefreshLayout. inflate
 * creates the tree and calls bind. bind looks up six children in order, throws on the first one
 * missing, and otherwise reuses the root itself as the status view. So the instance holds the root
 * twice, under rootView and statusView.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @ClassName：实时视频
 * @Description： <p> FragmentRealTimeVideoListBinding  </p>
 */
public final class FragmentRealTimeVideoListBinding implements ViewBinding {
    /**
     * Root given to bind, cast to EasyStatusView; getRoot returns it with that type.
     */
    @NonNull
    private final EasyStatusView rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RadiusEditText retSearch;

    @NonNull
    public final RadiusLinearLayout rrlSearch;

    @NonNull
    public final RadiusTextView rtvSearch;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srfLayout;

    /**
     * The same object as rootView, because bind stores the cast root in both fields; the two never
     * differ.
     */
    @NonNull
    public final EasyStatusView statusView;

    private FragmentRealTimeVideoListBinding(@NonNull EasyStatusView rootView,
            @NonNull ImageView ivClear, @NonNull RadiusEditText retSearch,
            @NonNull RadiusLinearLayout rrlSearch, @NonNull RadiusTextView rtvSearch,
            @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
            @NonNull EasyStatusView statusView) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.retSearch = retSearch;
        this.rrlSearch = rrlSearch;
        this.rtvSearch = rtvSearch;
        this.rvList = rvList;
        this.srfLayout = srfLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public EasyStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRealTimeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentRealTimeVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and attached afterwards only when requested, so bind
        // always sees the complete tree either way.
        View root = inflater.inflate(R.layout.fragment_real_time_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRealTimeVideoListBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported by its id.
        int id;
        // Each null lookup breaks out with id holding the failing view's id; a full pass returns
        // from inside the block.
        missingId: {
            id = com.cn.talrovo.chinafree.yyjc.R.id.iv_clear;
            ImageView ivClear = (ImageView) rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            // The search-field id comes from the pnas R class; ids come from several R classes
            // here, and each must match the id in the inflated layout, or bind throws.
            id = com.talrovo.pnas.R.id.ret_search;
            RadiusEditText retSearch = (RadiusEditText) rootView.findViewById(id);
            if (retSearch == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.rrl_search;
            RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView.findViewById(id);
            if (rrlSearch == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_search;
            RadiusTextView rtvSearch = (RadiusTextView) rootView.findViewById(id);
            if (rtvSearch == null) {
                break missingId;
            }

            // Uses the same imlibrary id as the police statistics binding; lookups are limited to
            // this root, so the two layouts' lists are not confused.
            id = com.galsafen.imlibrary.R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
            SmartRefreshLayout srfLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (srfLayout == null) {
                break missingId;
            }

            // The status view is not looked up, because it is the root itself; this step cannot
            // break out of the block, and only a ClassCastException is possible if the root has
            // another type.
            EasyStatusView statusView = (EasyStatusView) rootView;

            // Passes the root twice, once as rootView and once as statusView, after all six child
            // lookups succeeded.
            return new FragmentRealTimeVideoListBinding((EasyStatusView) rootView, ivClear,
                    retSearch, rrlSearch, rtvSearch, rvList, srfLayout, statusView);
        }
        // Reports the first id that failed by resource name; getResourceName throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

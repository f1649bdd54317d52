package com.galsafen.imlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the library's fragments: inflates getLayout() into mContentView, then initView; loadData
 * runs once when the fragment first becomes visible in a pager.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected View mContentView;
    private boolean dataLoaded;
    private boolean hintFromPager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayout(), container, false);
        initView(mContentView, savedInstanceState);
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager's hint that came before the view existed is honoured once the fragment is set up.
        if (hintFromPager && getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        hintFromPager = true;
        if (isVisibleToUser && mContentView != null && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    protected abstract int getLayout();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected void loadData() {
    }
}

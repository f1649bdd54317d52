package com.vincent.abcl.librarybase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * fragment基类: initParam in onCreate, the layout of initContentView, initView once the view
 * exists, then tryLoadData (which runs initData).
 */
abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = initContentView(savedInstanceState)
        // 0: the subclass builds its view itself
        return if (layoutId != 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        tryLoadData()
    }

    open fun initContentView(savedInstanceState: Bundle?): Int = 0

    open fun initParam() {}

    open fun initView() {}

    /** initView with the saved state (map views need it for their onCreate); runs initView(). */
    open fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    open fun initData() {}

    /** Loads the data; subclasses may wait until the fragment is visible. */
    open fun tryLoadData() {
        initData()
    }
}

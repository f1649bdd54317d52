package com.cn.talrovo.chinafree.utils

import com.cn.talrovo.chinafree.base.App
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The department picker offers only the user's own department and what lies below it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommonUtilsTest {

    @Test
    fun departmentTreeIsNarrowedToTheUsersDepartment() {
        val station = BaseJgxxBean().apply { id = "s1"; dept_name = "一站" }
        val brigade = BaseJgxxBean().apply { id = "b1"; dept_name = "大队"; children = listOf(station) }
        val other = BaseJgxxBean().apply { id = "b2"; dept_name = "二大队" }
        val corps = BaseJgxxBean().apply { id = "c1"; dept_name = "总队"; children = listOf(other, brigade) }

        assertSame(brigade, CommonUtils.getCurrentDepts(listOf(corps), "b1")!!.single())
        assertSame(station, CommonUtils.getCurrentDepts(listOf(corps), "s1")!!.single())
        // not in the tree: the caller falls back to the whole tree
        assertNull(CommonUtils.getCurrentDepts(listOf(corps), "x9"))
    }
}

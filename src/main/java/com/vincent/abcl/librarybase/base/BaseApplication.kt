/*
 * An Application base that stores itself in a companion field during onCreate. It registers
 * lifecycle callbacks that add and remove activities in AppManager and count started activities.
 * getInstance throws until onCreate has run. isStopped is true when no activity sits between
 * onStart and onStop. Each start also posts an ActivityStart event to RxBus.
 */
package com.vincent.abcl.librarybase.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vincent.abcl.librarybase.event.ActivityStart
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

/**
 * 工程基类
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        setApplication(this)
    }

    companion object {

        private var count = 0

        private var sInstance: Application? = null

        @JvmStatic
        fun getInstance(): Application {
            // The non-local return inside apply yields the instance when it is set. A null field
            // falls through to the exception.
            return sInstance?.apply { return this }
                ?: throw NullPointerException("please inherit BaseApplication or call setApplication.")

        }

        /**
         * 判断程序是否在后台
         *
         * @return 后台返回true  前台返回false
         */
        fun isStopped(): Boolean {
            // Two started activities give a count of 2, which reaches 0 only after both have
            // stopped.
            return count == 0
        }

        @Synchronized
        @JvmStatic
        private fun setApplication(instance: Application) {
            sInstance = instance
            sInstance!!.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    AppManager.addActivity(activity)
                }

                override fun onActivityStarted(activity: Activity) {
                    // Incremented here and decremented in onActivityStopped, so the count tracks
                    // activities that are currently visible.
                    count++
                    RxBus.post(ActivityStart())
                }

                override fun onActivityResumed(activity: Activity) {

                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {
                    count--
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {

                }

                override fun onActivityDestroyed(activity: Activity) {
                    AppManager.removeActivity(activity)
                }

            })
        }
    }
}

/*
 * Declares two initialization hooks, each receiving the Application.
 */
package com.vincent.abcl.library_core.base

import android.app.Application

interface IModuleInit {
    fun onInitAhead(application: Application)

    fun onInitLow(application: Application)
}

// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

/** Base of the settings objects given by EasySharedPreferences.load: apply()/commit() store the fields. */
abstract class PreferenceSupport {

    fun apply() = EasySharedPreferences.save(this, false)

    fun commit() = EasySharedPreferences.save(this, true)
}

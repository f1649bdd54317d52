/*
 * Observer for PersonnelSession values; onChanged is empty, so each value is received and dropped.
 */
package com.cn.talrovo.chinafree.ui.chat

import androidx.lifecycle.Observer

import com.vincent.abcl.library_core.entity.PersonnelSession

internal object PersonSessionObserver: Observer<PersonnelSession> {
    override fun onChanged(it: PersonnelSession?) {}
}

package com.dream.api.infc;

import com.dream.api.bean.GroupInfoBean;

/** Callback of the device SDK (GroupInfoChangeListener). */
public interface GroupInfoChangeListener {
    void onSwitchGroup(int subMode, GroupInfoBean groupInfoBean);
}

package com.dream.calljar.listener;

import com.dream.calljar.bean.Call;

/** Callback of the call library (ICallListListener). */
public interface ICallListListener {
    void onRemoveExistCallFromList(Call call);
    void onUpdataExistCallInList(Call call);
    void onAddNewCallIntoList(Call call);
}

package com.syvivel.pnaslibraryapi;

import com.syvivel.api.TrunkingCallLog;
import com.syvivel.service.PnasDatabase;

import java.util.ArrayList;
import java.util.List;

/** The call log kept by the trunking service. */
public class PnasCallLogUtil {

    private static final PnasCallLogUtil INSTANCE = new PnasCallLogUtil();

    public static PnasCallLogUtil getInstance() {
        return INSTANCE;
    }

    private PnasDatabase db() {
        return PnasDatabase.get(PnasApplicationUtil.getInstance().getApplication());
    }

    /** Opens the store so the first list is quick. */
    public void init() {
        db().getWritableDatabase();
    }

    /** Calls of one call type (see PnasCallUtil.makeCallWithOptions), newest first; 0 for all calls. */
    public List<TrunkingCallLog> getCallLogList(int callType) {
        List<TrunkingCallLog> list = db().queryCallLogs(null);
        if (callType == 0) {
            return list;
        }
        List<TrunkingCallLog> result = new ArrayList<>();
        for (TrunkingCallLog log : list) {
            if (log.getOptCallTypeDesc() == callType) {
                result.add(log);
            }
        }
        return result;
    }

    /** Calls with one number, newest first. */
    public List<TrunkingCallLog> getCallLogList(String number) {
        return db().queryCallLogs(number);
    }

    /** The newest call with each number. */
    public List<TrunkingCallLog> getCallLogConversationList() {
        return db().queryCallLogConversations();
    }

    public void deleteAllCallLog() {
        db().deleteAllCallLogs();
    }
}

package com.dream.call.service;

import com.dream.callapi.IDrmCallSrvApi;
import com.dream.callapi.IPocCallSrvApiEx;

// Entry of the radio's 3RD_PARTY_CALL_MANAGER_SERVICE: hands out the call APIs.
interface IDrmCallManagerService {
    IDrmCallSrvApi getDreamCallApi();
    IPocCallSrvApiEx getPocCallApiEx();
}

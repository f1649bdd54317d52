package com.vincent.abcl.library_core.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Base of FreeApi.ApiPath's companion: the rebuild of every path from znzhUrl. */
public class FreeApiPaths {
    public Function1<String, Unit> getResetAll() {
        return ResetAllApiPaths.INSTANCE;
    }
}

package com.xiaomi.gamecenter.sdk.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HyUtils {
    private static final Executor executor = Executors.newCachedThreadPool();

    /**
     * The executor that network tasks run on.
     */
    public static Executor getNetworkExecutor() {
        return executor;
    }
}

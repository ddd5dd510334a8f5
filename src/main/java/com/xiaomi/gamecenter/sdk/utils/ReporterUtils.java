package com.xiaomi.gamecenter.sdk.utils;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class ReporterUtils {
    /**
     * The fuid reports go out under: the uid of the signed-in account, null while none is.
     */
    public static String getFuid() {
        MiAccountInfo account = MiCommplatform.getInstance().getMiAppInfo().getAccount();
        return account != null ? account.getUid() : null;
    }
}

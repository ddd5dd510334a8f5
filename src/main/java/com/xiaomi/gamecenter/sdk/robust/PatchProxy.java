/*
 * Entry of the hot-patch hooks every method calls first. With no redirect set, or one that does
 * not support the method, the answer is "not supported" and the method runs its own body.
 */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect changeQuickRedirect, boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (changeQuickRedirect != null && changeQuickRedirect.isSupport(methodNumber, args)) {
            result.isSupported = true;
            result.result = changeQuickRedirect.accessDispatch(methodNumber, isStatic ? null : current, args);
        }
        return result;
    }
}

/*
 * The answer of PatchProxy: isSupported tells whether a patch ran the call, result holds what it
 * returned.
 */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}

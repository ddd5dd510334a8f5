/*
 * The answer of PatchProxy. Both call forms read the same answer: a and isSupported tell whether a
 * patch ran the call, b and result hold what it returned.
 */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
    public boolean a;
    public Object b;
}

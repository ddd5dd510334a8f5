/*
 * A hot patch for one class. PatchProxy asks it whether it takes over a method, by that method's
 * number, and if so lets it run the call in place of the method's own body.
 */
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(int methodNumber, Object[] args);

    Object accessDispatch(int methodNumber, Object current, Object[] args);
}

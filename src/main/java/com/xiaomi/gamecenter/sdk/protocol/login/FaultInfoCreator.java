/*
 * Parcelable.Creator for FaultInfo. createFromParcel and newArray delegate to createFaultInfo and
 * createFaultInfoArray, which build a FaultInfo from a Parcel or allocate an array of the
 * requested size. Each proxied method first asks PatchProxy and returns its result when the call
 * is supported.
 */
package com.xiaomi.gamecenter.sdk.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class FaultInfoCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only code in the login package can create an instance.
     */
    FaultInfoCreator() {
    }

    public FaultInfo createFaultInfo(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 902, new Class[]{Parcel.class}, FaultInfo.class);
        if (proxy.isSupported) {
            return (FaultInfo) proxy.result;
        }
        return new FaultInfo(parcel);
    }

    public FaultInfo[] createFaultInfoArray(int i) {
        // Slots start as null, and a negative size throws NegativeArraySizeException.
        return new FaultInfo[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 904, new Class[]{Parcel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return createFaultInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // The int is boxed into the argument array that PatchProxy inspects.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 903, new Class[]{Integer.TYPE}, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        return createFaultInfoArray(i);
    }
}

/*
 * Rebuilds MilinkAccountProps objects from a Parcel and allocates typed arrays of them, as
 * Parcelable.Creator requires. The two interface methods return plain Object types and hand off to
 * the typed helpers. Every method except the array helper first asks PatchProxy whether a patch
 * takes over the call.
 */
package com.xiaomi.gamecenter.sdk.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MilinkAccountPropsCreator implements Parcelable.Creator {
    // When a patch handles a call, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only code in this package can create this creator.
     */
    MilinkAccountPropsCreator() {
    }

    public MilinkAccountProps createMilinkAccountProps(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 330, new Class[]{Parcel.class}, MilinkAccountProps.class);
        if (proxy.isSupported) {
            return (MilinkAccountProps) proxy.result;
        } else {
            // Reading the fields is left to the MilinkAccountProps constructor that takes a
            // Parcel.
            return new MilinkAccountProps(parcel);
        }
    }

    public MilinkAccountProps[] newMilinkAccountPropsArray(int i) {
        // A negative size throws NegativeArraySizeException, and the new array holds only nulls.
        return new MilinkAccountProps[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 332, new Class[]{Parcel.class}, Object.class);
        // An unpatched call still goes through the typed helper's own patch check before the
        // object is built.
        return proxy.isSupported ? proxy.result : createMilinkAccountProps(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 331, new Class[]{Integer.TYPE}, Object[].class);
        return proxy.isSupported ? (Object[]) proxy.result : newMilinkAccountPropsArray(i);
    }

}

/*
 * Restores AntiClickListener instances from a Parcel and allocates AntiClickListener arrays, as
 * Parcelable.Creator requires. The interface methods return Object types and pass the work to the
 * typed helpers. Each method except the array helper first asks PatchProxy whether a patch returns
 * the result instead.
 */
package com.xiaomi.gamecenter.sdk.anti.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class AntiClickListenerCreator implements Parcelable.Creator {
    // When a patch handles a call, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so this creator can only be built inside its own package.
     */
    AntiClickListenerCreator() {
    }

    public AntiClickListener createAntiClickListener(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 480, new Class[] {Parcel.class},
        AntiClickListener.class);
        if (patch.isSupported) {
            return (AntiClickListener) patch.result;
        } else {
            // The AntiClickListener constructor that takes a Parcel reads the listener's state.
            return new AntiClickListener(parcel);
        }
    }

    public AntiClickListener[] newAntiClickListenerArray(int i) {
        // Elements start as null, and a negative size throws NegativeArraySizeException.
        return new AntiClickListener[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 482, new Class[] {Parcel.class},
        Object.class);
        // Without a patch, the call reaches createAntiClickListener, which checks for a patch once
        // more.
        return patch.isSupported ? patch.result : createAntiClickListener(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {new Integer(i)}, this, changeQuickRedirect, false, 481, new Class[] {Integer.TYPE}, Object[].class);
        // The result is typed AntiClickListener[] even though the interface declares Object[].
        return patch.isSupported ? (Object[]) patch.result : newAntiClickListenerArray(i);
    }

}

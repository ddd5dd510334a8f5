/*
 * Turns Parcel data back into MiAdcError objects and makes typed MiAdcError arrays for
 * Parcelable.Creator. createFromParcel and newArray satisfy the interface and delegate to the
 * typed helpers. All methods except newMiAdcErrorArray check PatchProxy before running their own
 * body.
 */
package com.xiaomi.gamecenter.sdk.adc;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MiAdcErrorCreator implements Parcelable.Creator {
    // When a patch handles a call, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private constructor, so instances come only from this package.
     */
    MiAdcErrorCreator() {
    }

    public MiAdcError createMiAdcError(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 342, new Class[] {Parcel.class},
        MiAdcError.class);
        // The MiAdcError Parcel constructor does the actual field reading.
        return patch.isSupported ? (MiAdcError) patch.result : new MiAdcError(parcel);
    }

    public MiAdcError[] newMiAdcErrorArray(int i) {
        // Size 0 gives an empty array, and a negative size throws NegativeArraySizeException.
        return new MiAdcError[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 344, new Class[] {Parcel.class},
        Object.class);
        // If no patch answers, createMiAdcError runs and makes its own patch check.
        return patch.isSupported ? patch.result : createMiAdcError(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {new Integer(i)}, this, changeQuickRedirect, false, 343, new Class[] {Integer.TYPE}, Object[].class);
        return patch.isSupported ? (Object[]) patch.result: newMiAdcErrorArray(i);
    }

}

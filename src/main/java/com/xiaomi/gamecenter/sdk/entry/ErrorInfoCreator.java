/*
 * Converts Parcel data back into ErrorInfo objects and creates typed ErrorInfo arrays for
 * Parcelable.Creator. The interface methods return Object types and delegate to the typed helpers.
 * All methods but newErrorInfoArray check PatchProxy first.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class ErrorInfoCreator implements Parcelable.Creator {
    // When a patch handles a call, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so instances are made only within this package.
     */
    ErrorInfoCreator() {
    }

    public ErrorInfo createErrorInfo(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 514, new Class[] {Parcel.class},
        ErrorInfo.class);

        // Reading the fields is done by the ErrorInfo constructor that takes a Parcel.
        return patch.isSupported ? (ErrorInfo) patch.result : new ErrorInfo(parcel);
    }

    public ErrorInfo[] newErrorInfoArray(int i) {
        // A negative size throws NegativeArraySizeException, and size 0 yields an empty array.
        return new ErrorInfo[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {parcel}, this, changeQuickRedirect, false, 516, new Class[] {Parcel.class},
        Object.class);
        // An unpatched call passes through createErrorInfo, which makes its own patch check.
        return patch.isSupported ? patch.result : createErrorInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[] {new Integer(i)}, this, changeQuickRedirect, false, 515, new Class[] {Integer.TYPE}, Object[].class);
        return patch.isSupported ? (Object[]) patch.result: newErrorInfoArray(i);
    }

}

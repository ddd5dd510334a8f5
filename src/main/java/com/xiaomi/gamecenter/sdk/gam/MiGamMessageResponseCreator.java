/*
 * Turns a Parcel back into a MiGamMessageResponse and builds typed arrays for the Parcelable
 * creator contract. createFromParcel hands off to readMiGamMessageResponse, which reads the fields
 * directly and nests a MiliaoInfo. newArray hands off to newMiGamMessageResponseArray. The
 * patch-checked methods share the static changeQuickRedirect.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MiGamMessageResponseCreator
        implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    MiGamMessageResponseCreator() {}

    public MiGamMessageResponse readMiGamMessageResponse(Parcel parcel) {
        // A hot patch may take over the call and supply the result
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 620, new Class[]{Parcel.class}, MiGamMessageResponse.class);
        if (proxy.isSupported) {
            return (MiGamMessageResponse) proxy.result;
        }
        MiGamMessageResponse miGamMessageResponse = new MiGamMessageResponse();
        // The fixed sequence is two ints, then two strings, then a nested parcelable. Any change
        // must mirror the order the data was written in, or every later field is misread.
        miGamMessageResponse.index = parcel.readInt();
        miGamMessageResponse.sdkStatus = parcel.readInt();
        miGamMessageResponse.msgResult = parcel.readString();
        miGamMessageResponse.heartToken = parcel.readString();
        // MiliaoInfo's class loader is passed so the nested object's class can be resolved; the
        // field ends up null when a null was written.
        miGamMessageResponse.miliaoInfo = (MiliaoInfo) parcel.readParcelable(MiliaoInfo.class.getClassLoader());
        return miGamMessageResponse;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 622, new Class[]{Parcel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readMiGamMessageResponse(parcel);
    }

    /**
     * Returns a typed array of empty slots; for example, size 3 gives three nulls.
     */
    public MiGamMessageResponse[] newMiGamMessageResponseArray(int size) {
        return new MiGamMessageResponse[size];
    }

    @Override
    public Object[] newArray(int size) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 621, new Class[]{Integer.TYPE}, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        return newMiGamMessageResponseArray(size);
    }
}

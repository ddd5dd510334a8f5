/*
 * Rebuilds GamMetaInfo objects, and arrays of them, from an Android Parcel under the Parcelable
 * creator contract. createFromParcel delegates to readGamMetaInfo, and newArray delegates to
 * newGamMetaInfoArray. Each guarded method first asks the patch proxy, through the shared static
 * changeQuickRedirect, and only falls through when it declines.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class GamMetaInfoCreator
        implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only code in this package can create the creator.
     */
    GamMetaInfoCreator() {}

    public GamMetaInfo readGamMetaInfo(Parcel parcel) {
        // A hot patch may take over the call and supply the result
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 616, new Class[]{Parcel.class}, GamMetaInfo.class);
        if (proxy.isSupported) {
            return (GamMetaInfo) proxy.result;
        }
        GamMetaInfo gamMetaInfo = new GamMetaInfo();
        // A Parcel holds no field names, so the reads must follow the write order: os first, then
        // executeurl. Swapping them would swap the values.
        gamMetaInfo.os = parcel.readString();
        gamMetaInfo.executeurl = parcel.readString();
        return gamMetaInfo;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 618, new Class[]{Parcel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readGamMetaInfo(parcel);
    }

    /**
     * Every slot of the new array starts as null; a negative size throws
     * NegativeArraySizeException.
     */
    public GamMetaInfo[] newGamMetaInfoArray(int size) {
        return new GamMetaInfo[size];
    }

    @Override
    public Object[] newArray(int size) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 617, new Class[]{Integer.TYPE}, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        return newGamMetaInfoArray(size);
    }
}

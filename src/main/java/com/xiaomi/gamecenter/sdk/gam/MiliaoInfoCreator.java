/*
 * Rebuilds MiliaoInfo objects, and arrays of them, from an Android Parcel under the raw
 * Parcelable.Creator interface. createFromParcel delegates to readMiliaoInfo, which reads every
 * field as a string. newArray delegates to newMiliaoInfoArray. The patch-checked methods share the
 * static changeQuickRedirect, so one assignment affects every instance.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MiliaoInfoCreator
        implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    MiliaoInfoCreator() {}

    public MiliaoInfo readMiliaoInfo(Parcel parcel) {
        // A hot patch may take over the call and supply the result
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 626, new Class[]{Parcel.class}, MiliaoInfo.class);
        if (proxy.isSupported) {
            return (MiliaoInfo) proxy.result;
        }
        MiliaoInfo miliaoInfo = new MiliaoInfo();
        // Eleven strings are read back to back in a fixed order. Any one may come back null, and a
        // single misplaced or missing read shifts every later field, ending with rootMiliaoInfo
        // taking the wrong value.
        miliaoInfo.appid = parcel.readString();
        miliaoInfo.gameid = parcel.readString();
        miliaoInfo.appname = parcel.readString();
        miliaoInfo.mlownerid = parcel.readString();
        miliaoInfo.mlownername = parcel.readString();
        miliaoInfo.mltitle = parcel.readString();
        miliaoInfo.mlcontent = parcel.readString();
        miliaoInfo.mlsourcename = parcel.readString();
        miliaoInfo.mlsourceurl = parcel.readString();
        miliaoInfo.mlaltmsg = parcel.readString();
        miliaoInfo.rootMiliaoInfo = parcel.readString();
        return miliaoInfo;
    }

    /**
     * The creator is raw, so this returns Object and callers must cast it to MiliaoInfo
     * themselves.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 628, new Class[]{Parcel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readMiliaoInfo(parcel);
    }

    /**
     * A negative size throws NegativeArraySizeException; zero gives an empty array.
     */
    public MiliaoInfo[] newMiliaoInfoArray(int size) {
        return new MiliaoInfo[size];
    }

    @Override
    public Object[] newArray(int size) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 627, new Class[]{Integer.TYPE}, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        return newMiliaoInfoArray(size);
    }
}

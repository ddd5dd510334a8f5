/*
 * Parcelable.Creator for NoticeConfig. createFromParcel and newArray delegate to
 * createNoticeConfig and createNoticeConfigArray, which rebuild a NoticeConfig from a Parcel or
 * allocate an array of the requested size. Each proxied method first asks PatchProxy and returns
 * its result when the call is supported.
 */
package com.xiaomi.gamecenter.sdk.protocol.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class NoticeConfigCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only code in the result package can create an instance.
     */
    NoticeConfigCreator() {
    }

    public NoticeConfig createNoticeConfig(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 907, new Class[]{Parcel.class}, NoticeConfig.class);
        if (proxy.isSupported) {
            return (NoticeConfig) proxy.result;
        }
        return new NoticeConfig(parcel);
    }

    public NoticeConfig[] createNoticeConfigArray(int i) {
        // Slots start as null, and a negative size throws NegativeArraySizeException.
        return new NoticeConfig[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 909, new Class[]{Parcel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return createNoticeConfig(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // The int is boxed into the argument array that PatchProxy inspects.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 908, new Class[]{Integer.TYPE}, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        return createNoticeConfigArray(i);
    }
}

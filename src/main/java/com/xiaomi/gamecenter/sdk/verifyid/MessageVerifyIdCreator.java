/*
 * Parcelable.Creator that rebuilds MessageVerifyId objects from a Parcel. The framework calls
 * createFromParcel and newArray, which forward to the typed readFromParcel and createArray; those
 * use the MessageVerifyId(Parcel) constructor and a plain array allocation. Each method except
 * createArray first asks PatchProxy, and when it reports the call as supported its result is
 * returned instead.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MessageVerifyIdCreator implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Package-private, so instances can only be created from inside this package.
     */
    MessageVerifyIdCreator() {
    }
    public MessageVerifyId readFromParcel(Parcel source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1941, new Class[]{Parcel.class}, MessageVerifyId.class);
        if (proxyResult.isSupported) {
            return (MessageVerifyId) proxyResult.result;
        }
        return new MessageVerifyId(source);
    }
    /**
     * Returns an array of nulls of the requested length; a negative size throws
     * NegativeArraySizeException.
     */
    public MessageVerifyId[] createArray(int size) {
        return new MessageVerifyId[size];
    }

	@Override
	public Object createFromParcel(Parcel source) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1943, new Class[]{Parcel.class}, Object.class);
		if (proxyResult.isSupported) {
			return proxyResult.result;
		}else {
            return readFromParcel(source);
        }
	}

	@Override
	public Object[] newArray(int size) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1942, new Class[]{Integer.TYPE}, Object[].class);
		if (proxyResult.isSupported) {
			return (Object[]) proxyResult.result;
		}else {
            return createArray(size);
        }
	}
}

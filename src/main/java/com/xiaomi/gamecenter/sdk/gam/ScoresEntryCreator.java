/*
 * Rebuilds ScoresEntry key/value pairs from an Android Parcel for the Parcelable creator contract.
 * createFromParcel hands off to readScoresEntry, and newArray hands off to newScoresEntryArray.
 * The patch-checked methods share the static changeQuickRedirect.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class ScoresEntryCreator
        implements Parcelable.Creator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so instances come only from code in this package.
     */
    ScoresEntryCreator() {}

    public ScoresEntry readScoresEntry(Parcel parcel) {
        // A hot patch may take over the call and supply the result
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 630, new Class[]{Parcel.class}, ScoresEntry.class);
        if (proxy.isSupported) {
            return (ScoresEntry) proxy.result;
        }
        ScoresEntry scoresEntry = new ScoresEntry();
        // The key string must be read before the int value. Reading the int first would take bytes
        // belonging to the string and corrupt both fields.
        scoresEntry.scoreKey = parcel.readString();
        scoresEntry.scoreValue = parcel.readInt();
        return scoresEntry;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 632, new Class[]{Parcel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return readScoresEntry(parcel);
    }

    /**
     * The array holds nulls until filled, and a negative size throws NegativeArraySizeException.
     */
    public ScoresEntry[] newScoresEntryArray(int size) {
        return new ScoresEntry[size];
    }

    @Override
    public Object[] newArray(int size) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 631, new Class[]{Integer.TYPE}, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        return newScoresEntryArray(size);
    }
}

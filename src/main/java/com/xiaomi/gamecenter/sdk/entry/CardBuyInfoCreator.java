/*
 * Rebuilds CardBuyInfo objects from a Parcel and allocates CardBuyInfo arrays for
 * Parcelable.Creator. Unlike the other creators it reads the fields itself, as four strings
 * through the setters. The interface methods delegate to the typed helpers, and every method
 * except the array helper first asks PatchProxy whether a patch takes over.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class CardBuyInfoCreator implements Parcelable.Creator {
    // When a patch handles a call, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only this package can make the creator.
     */
    CardBuyInfoCreator() {
    }

    public CardBuyInfo createCardBuyInfo(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 508, new Class[]{Parcel.class},
                CardBuyInfo.class);
        if (patch.isSupported){
            return (CardBuyInfo) patch.result;
        }else{
            // An object from the no-argument constructor is filled in field by field.
            CardBuyInfo cardbuyinfo = new CardBuyInfo();
            // The four strings are read in sequence, so this order of number, pass, type and money
            // must match the order they were written to the Parcel. Reordering would swap field
            // values without any error.
            cardbuyinfo.setCardNumber(parcel.readString());
            cardbuyinfo.setCardPass(parcel.readString());
            cardbuyinfo.setCardType(parcel.readString());
            cardbuyinfo.setCardMoney(parcel.readString());
            return cardbuyinfo;
        }
    }

    public CardBuyInfo[] newCardBuyInfoArray(int i) {
        // A negative size throws NegativeArraySizeException, and all slots start null.
        return new CardBuyInfo[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 510, new Class[]{Parcel.class},
                Object.class);
        // When unpatched, createCardBuyInfo runs and does its own patch check before reading the
        // Parcel.
        return patch.isSupported ? patch.result: createCardBuyInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 509, new Class[]{
                Integer.TYPE}, Object[].class);
        return patch.isSupported? (Object[]) patch.result: newCardBuyInfoArray(i);
    }

}

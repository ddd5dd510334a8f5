/*
 * The state of a click in the anti-addiction dialogs, carried across processes as a Parcel.
 * AntiClickListenerCreator reads it back through the Parcel constructor, in the order
 * writeToParcel writes it.
 */
package com.xiaomi.gamecenter.sdk.anti.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class AntiClickListener implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AntiClickListenerCreator();

    public int clickType;
    public String url;

    AntiClickListener(Parcel parcel) {
        clickType = parcel.readInt();
        url = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(clickType);
        parcel.writeString(url);
    }
}

/*
 * Where a game runs: its os and the url that starts it. writeToParcel writes os, then executeurl,
 * the order GamMetaInfoCreator reads them in.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

public class GamMetaInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GamMetaInfoCreator();

    public String os;
    public String executeurl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(os);
        parcel.writeString(executeurl);
    }
}

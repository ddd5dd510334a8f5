/*
 * An error of the ad-control service, carried across processes as a Parcel. MiAdcErrorCreator
 * reads it back through the Parcel constructor, in the order writeToParcel writes it.
 */
package com.xiaomi.gamecenter.sdk.adc;

import android.os.Parcel;
import android.os.Parcelable;

public class MiAdcError implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MiAdcErrorCreator();

    public int errorCode;
    public String errorMsg;

    MiAdcError(Parcel parcel) {
        errorCode = parcel.readInt();
        errorMsg = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(errorCode);
        parcel.writeString(errorMsg);
    }
}

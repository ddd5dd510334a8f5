/*
 * A fault the login service reports. FaultInfoCreator reads it back through the Parcel
 * constructor, in the order writeToParcel writes it.
 */
package com.xiaomi.gamecenter.sdk.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

public class FaultInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FaultInfoCreator();

    public int faultCode;
    public String faultMsg;

    FaultInfo(Parcel parcel) {
        faultCode = parcel.readInt();
        faultMsg = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(faultCode);
        parcel.writeString(faultMsg);
    }
}

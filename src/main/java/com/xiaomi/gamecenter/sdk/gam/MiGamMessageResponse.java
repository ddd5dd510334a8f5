/*
 * A reply of the game message service. writeToParcel writes two ints, two strings and the nested
 * MiliaoInfo, the order MiGamMessageResponseCreator reads them in.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

public class MiGamMessageResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MiGamMessageResponseCreator();

    public int index;
    public int sdkStatus;
    public String msgResult;
    public String heartToken;
    public MiliaoInfo miliaoInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(sdkStatus);
        parcel.writeString(msgResult);
        parcel.writeString(heartToken);
        parcel.writeParcelable(miliaoInfo, flags);
    }
}

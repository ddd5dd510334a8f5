/*
 * Properties of a milink account, carried across processes as a Parcel. MilinkAccountPropsCreator
 * reads them back through the Parcel constructor, in the order writeToParcel writes them.
 */
package com.xiaomi.gamecenter.sdk.account;

import android.os.Parcel;
import android.os.Parcelable;

public class MilinkAccountProps implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MilinkAccountPropsCreator();

    public String uid;
    public String token;
    public long expireTime;

    MilinkAccountProps(Parcel parcel) {
        uid = parcel.readString();
        token = parcel.readString();
        expireTime = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uid);
        parcel.writeString(token);
        parcel.writeLong(expireTime);
    }
}

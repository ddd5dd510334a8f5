/*
 * A notice the service asks the game to show. NoticeConfigCreator reads it back through the Parcel
 * constructor, in the order writeToParcel writes it.
 */
package com.xiaomi.gamecenter.sdk.protocol.result;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeConfig implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NoticeConfigCreator();

    public int noticeType;
    public String content;

    NoticeConfig(Parcel parcel) {
        noticeType = parcel.readInt();
        content = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(noticeType);
        parcel.writeString(content);
    }
}

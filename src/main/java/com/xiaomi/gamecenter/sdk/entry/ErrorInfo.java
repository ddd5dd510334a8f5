/*
 * An error the game service reports, with a code and a message; SDKConnection shows both in a
 * toast. ErrorInfoCreator reads it back through the Parcel constructor, in the order writeToParcel
 * writes it.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ErrorInfoCreator();

    private int errorCode;
    private String msg;

    public ErrorInfo(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    ErrorInfo(Parcel parcel) {
        errorCode = parcel.readInt();
        msg = parcel.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(errorCode);
        parcel.writeString(msg);
    }
}

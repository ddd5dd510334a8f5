/*
 * One score of a game, a key and its value. writeToParcel writes the key before the value, the
 * order ScoresEntryCreator reads them in.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoresEntry implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ScoresEntryCreator();

    public String scoreKey;
    public int scoreValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(scoreKey);
        parcel.writeInt(scoreValue);
    }
}

/*
 * The verify server's answer on a user's real-name state, read from its JSON reply: a is the
 * errcode, b whether the user is verified, d the page background url, f the page's config id and
 * g the verification info. MessageVerifyIdCreator reads it back through the Parcel constructor,
 * in the order writeToParcel writes it.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MessageVerifyId implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageVerifyIdCreator();

    int a;
    boolean b;
    String d;
    int f;
    String g;

    MessageVerifyId(JSONObject jsonObject) {
        a = jsonObject.optInt("errcode");
        b = jsonObject.optBoolean("verified");
        d = jsonObject.optString("bgUrl");
        f = jsonObject.optInt("configId");
        g = jsonObject.optString("verifyInfo");
    }

    MessageVerifyId(Parcel parcel) {
        a = parcel.readInt();
        b = parcel.readInt() != 0;
        d = parcel.readString();
        f = parcel.readInt();
        g = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeInt(b ? 1 : 0);
        parcel.writeString(d);
        parcel.writeInt(f);
        parcel.writeString(g);
    }
}

/*
 * The verify server's answer on a user's real-name state, read from its JSON reply: the errcode,
 * whether the user is verified, the page background url, the page's config id and the
 * verification info. MessageVerifyIdCreator reads it back through the Parcel constructor,
 * in the order writeToParcel writes it.
 */
package com.xiaomi.gamecenter.sdk.verifyid;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MessageVerifyId implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageVerifyIdCreator();

    int errcode;
    boolean verified;
    String bgUrl;
    int configId;
    String verifyInfo;

    MessageVerifyId(JSONObject jsonObject) {
        errcode = jsonObject.optInt("errcode");
        verified = jsonObject.optBoolean("verified");
        bgUrl = jsonObject.optString("bgUrl");
        configId = jsonObject.optInt("configId");
        verifyInfo = jsonObject.optString("verifyInfo");
    }

    MessageVerifyId(Parcel parcel) {
        errcode = parcel.readInt();
        verified = parcel.readInt() != 0;
        bgUrl = parcel.readString();
        configId = parcel.readInt();
        verifyInfo = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(errcode);
        parcel.writeInt(verified ? 1 : 0);
        parcel.writeString(bgUrl);
        parcel.writeInt(configId);
        parcel.writeString(verifyInfo);
    }
}

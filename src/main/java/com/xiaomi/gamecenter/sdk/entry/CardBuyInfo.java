/*
 * A prepaid card used for a purchase, carried across processes as a Parcel. writeToParcel writes
 * number, pass, type and money, the order CardBuyInfoCreator reads them in.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBuyInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CardBuyInfoCreator();

    private String cardNumber;
    private String cardPass;
    private String cardType;
    private String cardMoney;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardPass(String cardPass) {
        this.cardPass = cardPass;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardMoney(String cardMoney) {
        this.cardMoney = cardMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cardNumber);
        parcel.writeString(cardPass);
        parcel.writeString(cardType);
        parcel.writeString(cardMoney);
    }
}

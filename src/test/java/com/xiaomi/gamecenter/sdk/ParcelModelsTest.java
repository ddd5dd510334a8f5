/*
 * `roundTrip` reads one Parcelable model from a prepared Parcel and writes it back to a new one,
 * and `modelsComeBackFromTheirParcels` runs it for each model in turn. A field read in the wrong
 * order, skipped, or changed in type shows up as a byte mismatch named after the model's class.
 * One model is also read once more to check that its getters return the parcelled values.
 */
package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.gamecenter.sdk.account.MilinkAccountProps;
import com.xiaomi.gamecenter.sdk.adc.MiAdcError;
import com.xiaomi.gamecenter.sdk.anti.ui.AntiClickListener;
import com.xiaomi.gamecenter.sdk.entry.CardBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.ErrorInfo;
import com.xiaomi.gamecenter.sdk.gam.GamMetaInfo;
import com.xiaomi.gamecenter.sdk.gam.MiGamMessageResponse;
import com.xiaomi.gamecenter.sdk.gam.MiliaoInfo;
import com.xiaomi.gamecenter.sdk.gam.ScoresEntry;
import com.xiaomi.gamecenter.sdk.protocol.login.FaultInfo;
import com.xiaomi.gamecenter.sdk.protocol.result.NoticeConfig;
import com.xiaomi.gamecenter.sdk.verifyid.MessageVerifyId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each model is read through its CREATOR from a Parcel that holds distinct values in the order
 * its Creator reads them, then written back: the bytes must come out as they went in.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelModelsTest {

    /**
     * Writes one model's fields, in the order its Creator reads them, into the source Parcel.
     */
    private interface Fill {
        void into(Parcel parcel);
    }

    private static void roundTrip(Parcelable.Creator creator, Fill fill) {
        Parcel source = Parcel.obtain();
        fill.into(source);
        // The marshalled bytes of the prepared Parcel are what the model must write back.
        byte[] expected = source.marshall();
        // Writing leaves the position at the end of the data, so without this rewind the Creator
        // would read past every field.
        source.setDataPosition(0);
        Parcelable model = (Parcelable) creator.createFromParcel(source);
        Parcel written = Parcel.obtain();
        model.writeToParcel(written, 0);
        assertArrayEquals(model.getClass().getSimpleName(), expected, written.marshall());
        // `newArray(3)` must return an array of three slots.
        assertEquals(3, creator.newArray(3).length);
    }

    @Test
    public void modelsComeBackFromTheirParcels() {
        roundTrip(MilinkAccountProps.CREATOR, p -> { p.writeString("uid"); p.writeString("token"); p.writeLong(99L); });
        roundTrip(MiAdcError.CREATOR, p -> { p.writeInt(-7); p.writeString("no ad"); });
        roundTrip(AntiClickListener.CREATOR, p -> { p.writeInt(2); p.writeString("http://anti"); });
        roundTrip(CardBuyInfo.CREATOR, p -> { p.writeString("no"); p.writeString("pass"); p.writeString("type"); p.writeString("50"); });
        roundTrip(ErrorInfo.CREATOR, p -> { p.writeInt(12); p.writeString("busy"); });
        roundTrip(GamMetaInfo.CREATOR, p -> { p.writeString("android"); p.writeString("game://start"); });
        // Eleven strings with index 4 null; `writeString(null)` writes a length of -1, so this
        // checks that a null field comes back as null and not as an empty string.
        roundTrip(MiliaoInfo.CREATOR, p -> {
            for (int i = 0; i < 11; i++) {
                p.writeString(i == 4 ? null : "field" + i);
            }
        });
        // Two ints and two strings come first, then a MiliaoInfo written with `writeParcelable`,
        // which stores the class name followed by the object's own fields, so the response must
        // read and write its nested model the same way.
        roundTrip(MiGamMessageResponse.CREATOR, p -> {
            p.writeInt(1);
            p.writeInt(2);
            p.writeString("ok");
            p.writeString("heart");
            Parcel nested = Parcel.obtain();
            for (int i = 0; i < 11; i++) {
                nested.writeString("m" + i);
            }
            // Rewound so that `createFromParcel` reads the eleven strings from the start.
            nested.setDataPosition(0);
            p.writeParcelable((MiliaoInfo) MiliaoInfo.CREATOR.createFromParcel(nested), 0);
        });
        roundTrip(ScoresEntry.CREATOR, p -> { p.writeString("level"); p.writeInt(42); });
        roundTrip(FaultInfo.CREATOR, p -> { p.writeInt(500); p.writeString("fault"); });
        roundTrip(NoticeConfig.CREATOR, p -> { p.writeInt(3); p.writeString("notice"); });
        // The order matches MessageVerifyId's Parcel constructor: errcode 405, verified as an int,
        // bgUrl, configId 6, verifyInfo; 1 reads back as true and is written back as 1, whereas a
        // 2 would come back as 1 and fail the byte check.
        roundTrip(MessageVerifyId.CREATOR, p -> { p.writeInt(405); p.writeInt(1); p.writeString("bg"); p.writeInt(6); p.writeString("info"); });

        // The round trip above compares only bytes, so this reads an ErrorInfo once more to check
        // that its getters return the code and message in the order they were parcelled.
        ErrorInfo error = (ErrorInfo) ErrorInfo.CREATOR.createFromParcel(parcelOf(12, "busy"));
        assertEquals(12, error.getErrorCode());
        assertEquals("busy", error.getMsg());
    }

    private static Parcel parcelOf(int code, String msg) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(code);
        parcel.writeString(msg);
        // Rewound so that the Creator reads from the first field.
        parcel.setDataPosition(0);
        return parcel;
    }
}

/*
 * A message shared to a chat, with its source. writeToParcel writes the eleven strings in the
 * order MiliaoInfoCreator reads them in.
 */
package com.xiaomi.gamecenter.sdk.gam;

import android.os.Parcel;
import android.os.Parcelable;

public class MiliaoInfo implements Parcelable {
    /**
     * MiGamMessageResponse nests this through writeParcelable, so changing the field list here
     * also changes that reply's parcel.
     */
    public static final Parcelable.Creator CREATOR = new MiliaoInfoCreator();

    public String appid;
    public String gameid;
    public String appname;
    public String mlownerid;
    public String mlownername;
    public String mltitle;
    public String mlcontent;
    public String mlsourcename;
    public String mlsourceurl;
    public String mlaltmsg;
    public String rootMiliaoInfo;

    @Override
    public int describeContents() {
        // Zero, since the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null, so unset fields travel as null rather than as empty
        // strings; adding or reordering a write here must be matched in the creator.
        parcel.writeString(appid);
        parcel.writeString(gameid);
        parcel.writeString(appname);
        parcel.writeString(mlownerid);
        parcel.writeString(mlownername);
        parcel.writeString(mltitle);
        parcel.writeString(mlcontent);
        parcel.writeString(mlsourcename);
        parcel.writeString(mlsourceurl);
        parcel.writeString(mlaltmsg);
        parcel.writeString(rootMiliaoInfo);
    }
}

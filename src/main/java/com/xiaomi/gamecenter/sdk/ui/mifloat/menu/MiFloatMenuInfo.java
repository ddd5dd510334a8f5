/*
 * The float menu of a game, as the menu server lists it: the reply's errCode and the name of each
 * entry of its "menuList", in order.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.menu;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MiFloatMenuInfo {
    public int errCode;
    public List<String> menuNames = new ArrayList<>();

    public static MiFloatMenuInfo fromJson(JSONObject jsonObject) {
        MiFloatMenuInfo info = new MiFloatMenuInfo();
        info.errCode = jsonObject.optInt("errCode");
        JSONArray menuList = jsonObject.optJSONArray("menuList");
        for (int i = 0; menuList != null && i < menuList.length(); i++) {
            info.menuNames.add(menuList.optJSONObject(i).optString("name"));
        }
        return info;
    }
}

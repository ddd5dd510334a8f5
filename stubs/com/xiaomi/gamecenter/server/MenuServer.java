/*
 * Stand-in for the float-menu server (a server not rebuilt). It answers the menu-list GET by its
 * devAppId query value: the menu names given for that app with errCode 200, or errCode 404 for an
 * app it has no menu for.
 */
package com.xiaomi.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class MenuServer extends StubServer {
    private final Map<String, List<String>> menus;

    public MenuServer(Map<String, List<String>> menus) throws IOException {
        super("/knights/contentapi/setting/sdk/menu/list");
        this.menus = menus;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        List<String> names = menus.get(parseForm(exchange.getRequestURI().getRawQuery()).get("devAppId"));
        JSONObject reply = new JSONObject();
        try {
            if (names == null) {
                reply.put("errCode", 404);
            } else {
                JSONArray menuList = new JSONArray();
                for (String name : names) {
                    menuList.put(new JSONObject().put("name", name));
                }
                reply.put("errCode", 200).put("menuList", menuList);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        answer(exchange, 200, reply.toString());
    }
}

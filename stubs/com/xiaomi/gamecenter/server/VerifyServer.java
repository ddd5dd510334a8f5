/*
 * Stand-in for the real-name verify server (a server not rebuilt). It answers the posted form by
 * the state of its fuid: VERIFIED gets errcode 200 and verified true; UNVERIFIED gets errcode 405
 * with the verification page's config id and background url; ERROR gets a 500 with no body; an
 * unknown fuid gets errcode 404.
 */
package com.xiaomi.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

public class VerifyServer extends StubServer {
    public enum State {
        VERIFIED, UNVERIFIED, ERROR
    }

    private final Map<String, State> states;

    public VerifyServer(Map<String, State> states) throws IOException {
        super("/realname/verify");
        this.states = states;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        State state = states.get(parseForm(readBody(exchange)).get("fuid"));
        if (state == State.ERROR) {
            answer(exchange, 500, "");
            return;
        }
        try {
            JSONObject reply = new JSONObject();
            if (state == State.VERIFIED) {
                reply.put("errcode", 200).put("verified", true);
            } else if (state == State.UNVERIFIED) {
                reply.put("errcode", 405).put("verified", false).put("configId", 1).put("bgUrl", host() + "/realname/bg.png");
            } else {
                reply.put("errcode", 404).put("verified", false);
            }
            answer(exchange, 200, reply.toString());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}

/*
 * Stand-in for the account login server (a sign-in service, not rebuilt). It decodes the posted p
 * value as ReqLoginAppAccount encodes it (URL encoding, Base64, AES with ProDefine.AES_KEY) and
 * checks fuid and toke against its accounts: an unknown fuid is refused with 403, a wrong session
 * gets retCode 4002, a match gets retCode 200 with the fuid and devAppId.
 */
package com.xiaomi.gamecenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.xiaomi.gamecenter.sdk.protocol.ProDefine;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoginServer extends StubServer {
    private final Map<String, String> sessions;

    /**
     * @param sessions the session of each known fuid
     */
    public LoginServer(Map<String, String> sessions) throws IOException {
        super("/account/login");
        this.sessions = sessions;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ProDefine.AES_KEY.getBytes(), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(parseForm(readBody(exchange)).get("p")));
            request = parseForm(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            answer(exchange, 400, "");
            return;
        }
        String session = sessions.get(request.get("fuid"));
        if (session == null) {
            answer(exchange, 403, "");
            return;
        }
        try {
            JSONObject reply = session.equals(request.get("toke"))
                    ? new JSONObject().put("retCode", 200).put("fuid", request.get("fuid")).put("devAppId", request.get("devAppId"))
                    : new JSONObject().put("retCode", 4002).put("msg", "session invalid");
            answer(exchange, 200, reply.toString());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}

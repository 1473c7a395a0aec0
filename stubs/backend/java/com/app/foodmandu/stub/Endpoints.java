/*
 * Stand-in backend (see StubBackend): the endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class Endpoints {

    private Endpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
        AccountEndpoints.register(backend);
        HomeEndpoints.register(backend);
        StoreDetailEndpoints.register(backend);
        StoreEndpoints.register(backend);
        CartEndpoints.register(backend);
        OrderEndpoints.register(backend);
        SdkEndpoints.register(backend);

        // OAuth-style token: a guest token for the app's client, or a user's token for a right password.
        backend.route("POST", "token", request -> {
            String grant = request.param("grant_type");
            JsonObject token = new JsonObject();
            if ("password".equals(grant)) {
                JsonObject user = userByName(store, request.param("username"));
                if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                    JsonObject body = new JsonObject();
                    body.addProperty("error", "invalid_grant");
                    body.addProperty("error_description", "The user name or password is incorrect.");
                    return new StubBackend.Reply(400, body);
                }
                token.addProperty("userId", user.get("id").getAsInt());
            }
            String accessToken = UUID.randomUUID().toString();
            token.addProperty("access_token", accessToken);
            token.addProperty("token_type", "bearer");
            token.addProperty("expires_in", 86400);
            store.getAsJsonObject("tokens").add(accessToken, token);
            return token;
        });
    }

    /** The signed-in user of a request's bearer token, or null for a guest or unknown token. */
    static JsonObject currentUser(JsonObject store, StubBackend.Request request) {
        if (request.token == null) return null;
        JsonElement token = store.getAsJsonObject("tokens").get(request.token.replaceFirst("(?i)^bearer\\s+", ""));
        if (token == null || !token.getAsJsonObject().has("userId")) return null;
        int id = token.getAsJsonObject().get("userId").getAsInt();
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) return user.getAsJsonObject();
        }
        return null;
    }

    static JsonObject userByName(JsonObject store, String name) {
        JsonArray users = store.getAsJsonArray("users");
        for (JsonElement user : users) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("userName").getAsString().equalsIgnoreCase(String.valueOf(name))) return u;
        }
        return null;
    }
}

/*
 * Stand-in backend (see StubBackend): the account endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;

        // Social login: the user linked to the provider account, else the user with that e-mail
        // (now linked), else a new user.
        backend.route("POST", "account/social-login", request -> {
            String provider = request.param("provider");
            String providerUserId = request.param("providerUserId");
            if (isEmpty(provider) || isEmpty(providerUserId)) return StubBackend.error(400, "The social account is missing.");
            JsonObject user = null;
            for (JsonElement e : store.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (provider.equals(text(u, "socialProvider")) && providerUserId.equals(text(u, "socialUserId"))) user = u;
            }
            String email = request.param("email");
            if (user == null && !isEmpty(email)) user = Endpoints.userByName(store, email);
            if (user == null) {
                String name = String.valueOf(request.param("name"));
                user = newUser(store, isEmpty(email) ? providerUserId + "@" + provider : email, null,
                        name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name,
                        name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "", "");
            }
            user.addProperty("socialProvider", provider);
            user.addProperty("socialUserId", providerUserId);
            return issueToken(store, user.get("id").getAsInt());
        });

        backend.route("GET", "home/categories", request -> store.getAsJsonArray("homeCategories"));

        backend.route("POST", "account/register", request -> {
            String[] fields = {"firstName", "lastName", "email", "mobile", "password"};
            for (String field : fields) {
                if (isEmpty(request.param(field))) return StubBackend.error(400, "Please fill in " + field + ".");
            }
            if (Endpoints.userByName(store, request.param("email")) != null) {
                return StubBackend.error(409, "An account with this e-mail already exists.");
            }
            newUser(store, request.param("email"), request.param("password"), request.param("firstName"),
                    request.param("lastName"), request.param("mobile"));
            return message("Your account has been created. Please log in.");
        });

        backend.route("POST", "account/forgot-password", request -> {
            JsonObject user = Endpoints.userByName(store, request.param("email"));
            if (user == null) return StubBackend.error(404, "No account uses this e-mail.");
            JsonObject reset = new JsonObject();
            reset.addProperty("userId", user.get("id").getAsInt());
            reset.addProperty("code", UUID.randomUUID().toString());
            // No e-mail goes out here: the reset is only recorded in passwordResets with a random
            // code, and the reply text is all the caller gets.
            store.getAsJsonArray("passwordResets").add(reset);
            return message("A link to reset your password has been sent to " + request.param("email") + ".");
        });

        backend.route("POST", "account/change-password", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in first.");
            if (!String.valueOf(request.param("oldPassword")).equals(text(user, "password"))) {
                return StubBackend.error(400, "The current password is wrong.");
            }
            String newPassword = request.param("newPassword");
            if (newPassword == null || newPassword.length() < 6 || !newPassword.equals(request.param("confirmPassword"))) {
                return StubBackend.error(400, "The new passwords do not match.");
            }
            user.addProperty("password", newPassword);
            return message("Your password has been changed.");
        });

        backend.route("GET", "account/profile", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in first.");
            JsonObject profile = new JsonObject();
            for (String field : new String[]{"id", "userName", "firstName", "lastName", "mobile"}) {
                profile.add(field, user.get(field));
            }
            return profile;
        });

        backend.route("POST", "account/profile", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in first.");
            for (String field : new String[]{"firstName", "lastName", "mobile"}) {
                if (!isEmpty(request.param(field))) user.addProperty(field, request.param(field));
            }
            return message("Your profile has been updated.");
        });

        backend.route("GET", "account/delete-form", request -> {
            if (Endpoints.currentUser(store, request) == null) return StubBackend.error(401, "Please log in first.");
            return store.getAsJsonObject("deleteAccountForm");
        });

        backend.route("POST", "account/delete", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in first.");
            int id = user.get("id").getAsInt();
            JsonArray users = store.getAsJsonArray("users");
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getAsJsonObject().get("id").getAsInt() == id) users.remove(i--);
            }
            revokeTokens(store, id);
            JsonObject deleted = new JsonObject();
            deleted.addProperty("userId", id);
            deleted.addProperty("reasonId", request.param("reasonId"));
            deleted.addProperty("remarks", request.param("remarks"));
            store.getAsJsonArray("deletedAccounts").add(deleted);
            return message("Your account has been deleted.");
        });

        backend.route("POST", "account/logout", request -> {
            if (request.token == null) return StubBackend.error(401, "Please log in first.");
            JsonElement removed = store.getAsJsonObject("tokens").remove(request.token.replaceFirst("(?i)^bearer\\s+", ""));
            if (removed == null) return StubBackend.error(401, "Please log in first.");
            return message("You have been logged out.");
        });
    }

    private static JsonObject newUser(JsonObject store, String userName, String password, String firstName, String lastName, String mobile) {
        JsonArray users = store.getAsJsonArray("users");
        int id = 1;
        for (JsonElement e : users) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("userName", userName);
        user.addProperty("password", password);
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", lastName);
        user.addProperty("mobile", mobile);
        user.add("addresses", new JsonArray());
        users.add(user);
        return user;
    }

    private static JsonObject issueToken(JsonObject store, int userId) {
        JsonObject token = new JsonObject();
        token.addProperty("userId", userId);
        String accessToken = UUID.randomUUID().toString();
        token.addProperty("access_token", accessToken);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 86400);
        store.getAsJsonObject("tokens").add(accessToken, token);
        return token;
    }

    private static void revokeTokens(JsonObject store, int userId) {
        Iterator<Map.Entry<String, JsonElement>> tokens = store.getAsJsonObject("tokens").entrySet().iterator();
        while (tokens.hasNext()) {
            JsonObject token = tokens.next().getValue().getAsJsonObject();
            if (token.has("userId") && token.get("userId").getAsInt() == userId) tokens.remove();
        }
    }

    static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}

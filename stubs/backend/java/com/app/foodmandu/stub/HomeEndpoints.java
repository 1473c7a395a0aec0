/*
 * Stand-in backend (see StubBackend): the home endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.app.foodmandu.stub.AccountEndpoints.message;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;

        backend.route("GET", "appinfo", request -> {
            JsonObject info = store.getAsJsonObject("appInfo").deepCopy();
            JsonObject user = Endpoints.currentUser(store, request);
            info.addProperty("notificationCount", user == null ? 0 : unread(store, user));
            return info;
        });

        backend.route("GET", "home/layout", request -> store.getAsJsonArray("homeLayout"));

        // The vendors within 10 km of the location; every vendor when no location is given.
        backend.route("GET", "home", request -> {
            Double lat = number(request.param("lat"));
            Double lng = number(request.param("lng"));
            JsonArray vendors = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("vendors")) {
                JsonObject vendor = element.getAsJsonObject();
                if (lat == null || lng == null
                        || km(lat, lng, vendor.get("latitude").getAsDouble(), vendor.get("longitude").getAsDouble()) <= 10) {
                    JsonObject row = new JsonObject();
                    row.add("vendorId", vendor.get("vendorId"));
                    row.add("name", vendor.get("name"));
                    vendors.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.add("vendors", vendors);
            return body;
        });

        backend.route("GET", "home/city-status", request -> {
            Double lat = number(request.param("lat"));
            Double lng = number(request.param("lng"));
            if (lat == null || lng == null) return StubBackend.error(400, "A location is required.");
            JsonObject city = cityAt(store, lat, lng);
            JsonObject status = new JsonObject();
            status.addProperty("cityName", city == null ? null : city.get("cityName").getAsString());
            boolean serving = city != null && city.get("serving").getAsBoolean();
            status.addProperty("isServing", serving);
            status.addProperty("message", city == null ? "We do not deliver to your location yet."
                    : serving ? "We deliver in " + city.get("cityName").getAsString() + "."
                    : "We do not deliver in " + city.get("cityName").getAsString() + " yet.");
            return status;
        });

        backend.route("POST", "log/click", request -> {
            JsonObject entry = request.body == null ? new JsonObject() : request.body.getAsJsonObject().deepCopy();
            JsonObject user = Endpoints.currentUser(store, request);
            if (user != null) entry.add("userId", user.get("id"));
            store.getAsJsonArray("clickLog").add(entry);
            JsonObject reply = new JsonObject();
            reply.addProperty("msgText", "Logged " + request.param("actionType"));
            return reply;
        });

        backend.route("POST", "push-token", request -> {
            String token = request.param("token");
            if (token == null || token.isEmpty()) return StubBackend.error(400, "The push token is missing.");
            JsonArray tokens = store.getAsJsonArray("pushTokens");
            for (int i = tokens.size() - 1; i >= 0; i--) {
                if (tokens.get(i).getAsJsonObject().get("token").getAsString().equals(token)) tokens.remove(i);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("token", token);
            entry.addProperty("platform", request.param("platform"));
            JsonObject user = Endpoints.currentUser(store, request);
            if (user != null) entry.add("userId", user.get("id"));
            tokens.add(entry);
            return message("The push token is registered.");
        });

        // One page of the user's notifications of a type ("All" for every type), newest first.
        backend.route("GET", "notifications", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            String type = request.param("type");
            int page = Math.max(1, Integer.parseInt(String.valueOf(request.param("page")).replace("null", "1")));
            int size = Math.max(1, Integer.parseInt(String.valueOf(request.param("size")).replace("null", "20")));
            JsonArray mine = new JsonArray();
            JsonArray all = store.getAsJsonArray("notifications");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (user == null || n.get("userId").getAsInt() != user.get("id").getAsInt()) continue;
                if (type != null && !type.equalsIgnoreCase("All") && !n.get("type").getAsString().equalsIgnoreCase(type)) continue;
                mine.add(n);
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) pageItems.add(mine.get(i));
            JsonObject body = new JsonObject();
            body.addProperty("unreadCount", user == null ? 0 : unread(store, user));
            body.add("notifications", pageItems);
            return body;
        });

        backend.route("POST", "notifications/{id}/read", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            for (JsonElement element : store.getAsJsonArray("notifications")) {
                JsonObject n = element.getAsJsonObject();
                if (n.get("id").getAsString().equals(request.param("id")) && n.get("userId").getAsInt() == user.get("id").getAsInt()) {
                    n.addProperty("isRead", true);
                    return message("The notification is marked as read.");
                }
            }
            return StubBackend.error(404, "No such notification.");
        });

        backend.route("GET", "cities", request -> store.getAsJsonArray("cities"));

        // The address of a point: the nearest served city's name with the coordinates.
        backend.route("GET", "location/address", request -> {
            if (store.get("addressServiceDown").getAsBoolean()) return StubBackend.error(503, "503");
            Double lat = number(request.param("lat"));
            Double lng = number(request.param("lng"));
            if (lat == null || lng == null) return StubBackend.error(400, "The point has no valid coordinates.");
            JsonObject city = cityAt(store, lat, lng);
            if (city == null) return StubBackend.error(404, "No address was found for this point.");
            JsonObject address = new JsonObject();
            address.addProperty("latitude", lat);
            address.addProperty("longitude", lng);
            address.addProperty("userAddress", String.format(java.util.Locale.ROOT, "%.4f, %.4f, %s",
                    lat, lng, city.get("cityName").getAsString()));
            return address;
        });

        backend.route("GET", "location/serving-restaurant", request -> {
            Double lat = number(request.param("lat"));
            Double lng = number(request.param("lng"));
            if (lat == null || lng == null) return StubBackend.error(400, "A location is required.");
            JsonObject city = cityAt(store, lat, lng);
            JsonObject body = new JsonObject();
            body.addProperty("isServing", city != null && city.get("serving").getAsBoolean());
            body.addProperty("cityName", city == null ? null : city.get("cityName").getAsString());
            body.addProperty("restaurantCount", restaurantsNear(store, lat, lng));
            return body;
        });

        backend.route("GET", "location/serving-restaurant/count", request -> {
            Double lat = number(request.param("lat"));
            Double lng = number(request.param("lng"));
            if (lat == null || lng == null) return StubBackend.error(400, "A location is required.");
            JsonObject body = new JsonObject();
            body.addProperty("count", restaurantsNear(store, lat, lng));
            return body;
        });

        backend.route("GET", "user/addresses", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            return user.getAsJsonArray("addresses");
        });

        // Adds an address (addressId 0) or updates the user's address with that id.
        backend.route("POST", "user/addresses", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            if (request.body == null || !request.body.isJsonObject()) return StubBackend.error(400, "The address is missing.");
            JsonObject address = request.body.getAsJsonObject().deepCopy();
            String line = request.param("address1");
            if (line == null || line.trim().isEmpty()) return StubBackend.error(400, "Please enter the address.");
            JsonArray addresses = user.getAsJsonArray("addresses");
            int id = address.has("addressId") ? address.get("addressId").getAsInt() : 0;
            address.add("userId", user.get("id"));
            if (id != 0) {
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i).getAsJsonObject().get("addressId").getAsInt() == id) {
                        addresses.set(i, address);
                        return address;
                    }
                }
                return StubBackend.error(404, "No such address.");
            }
            int next = 1;
            for (JsonObject u : users(store)) {
                for (JsonElement a : u.getAsJsonArray("addresses")) next = Math.max(next, a.getAsJsonObject().get("addressId").getAsInt() + 1);
            }
            address.addProperty("addressId", next);
            addresses.add(address);
            return address;
        });

        backend.route("DELETE", "user/addresses/{id}", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            JsonArray addresses = user.getAsJsonArray("addresses");
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).getAsJsonObject().get("addressId").getAsString().equals(request.param("id"))) {
                    addresses.remove(i);
                    return "The address is deleted.";
                }
            }
            return StubBackend.error(404, "No such address.");
        });
    }

    private static int unread(JsonObject store, JsonObject user) {
        int count = 0;
        for (JsonElement element : store.getAsJsonArray("notifications")) {
            JsonObject n = element.getAsJsonObject();
            if (n.get("userId").getAsInt() == user.get("id").getAsInt() && !n.get("isRead").getAsBoolean()) count++;
        }
        return count;
    }

    private static java.util.List<JsonObject> users(JsonObject store) {
        java.util.List<JsonObject> users = new java.util.ArrayList<>();
        for (JsonElement u : store.getAsJsonArray("users")) users.add(u.getAsJsonObject());
        return users;
    }

    /** The nearest city whose radius holds the point, or null. */
    private static JsonObject cityAt(JsonObject store, double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement element : store.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double d = km(lat, lng, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble());
            if (d <= city.get("radiusKm").getAsDouble() && d < bestKm) {
                best = city;
                bestKm = d;
            }
        }
        return best;
    }

    private static int restaurantsNear(JsonObject store, double lat, double lng) {
        int count = 0;
        for (JsonElement element : store.getAsJsonArray("vendors")) {
            JsonObject vendor = element.getAsJsonObject();
            if (km(lat, lng, vendor.get("latitude").getAsDouble(), vendor.get("longitude").getAsDouble()) <= 10) count++;
        }
        return count;
    }

    static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

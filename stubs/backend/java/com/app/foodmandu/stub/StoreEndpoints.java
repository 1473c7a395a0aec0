/*
 * Stand-in backend (see StubBackend): the store endpoints, each doing its work on the store.
 * Store menu and search, universal and host search, restaurant detail, favourite vendors,
 * categories and vendor ratings.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.app.foodmandu.stub.AccountEndpoints.message;

final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;

        backend.route("GET", "store/menu", request -> {
            int page = intParam(request, "pageNo", 1);
            JsonArray found = new JsonArray();
            for (JsonElement item : store.getAsJsonArray("menuItems")) {
                JsonObject product = item.getAsJsonObject();
                if (matches(product, "vendorId", request.param("vendorId")) && matches(product, "categoryId", request.param("categoryId"))) {
                    found.add(product);
                }
            }
            return page(found, page, 20);
        });
        backend.route("POST", "store/menu/cart", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to add items to your cart.");
            JsonObject product = product(store, request.param("productId"));
            if (product == null) return StubBackend.error(404, "This item is no longer available.");
            String quantity = request.param("quantity");
            CartEndpoints.put(store, user.get("id").getAsString(), product.get("vendorId").getAsInt(), product, quantity == null ? 1 : Double.parseDouble(quantity), true);
            return message(product.get("name").getAsString() + " added to your cart.");
        });
        backend.route("GET", "store/search/suggest", request -> {
            JsonArray suggestions = new JsonArray();
            for (JsonObject product : search(store, request.param("vendorId"), request.param("keyword"))) {
                JsonObject suggestion = new JsonObject();
                suggestion.add("name", product.get("name"));
                suggestion.add("productId", product.get("productId"));
                suggestions.add(suggestion);
            }
            return suggestions;
        });
        backend.route("GET", "store/search", request -> {
            JsonArray found = new JsonArray();
            for (JsonObject product : search(store, request.param("vendorId"), request.param("keyword"))) found.add(product);
            return page(found, intParam(request, "pageNo", 1), intParam(request, "pageSize", 20));
        });
        backend.route("POST", "store/search/favourite", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to save favourites.");
            if (product(store, request.param("productId")) == null) return StubBackend.error(404, "This item is no longer available.");
            toggle(store.getAsJsonObject("favouriteProducts"), user, request.param("productId"), request.param("action"));
            return message("Favourites updated.");
        });
        backend.route("GET", "search/food", request -> {
            JsonArray found = new JsonArray();
            for (JsonObject product : search(store, request.param("storeId"), request.param("keyword"))) found.add(product);
            return page(found, 1, intParam(request, "pageSize", 20));
        });
        backend.route("GET", "search/host", request -> {
            String keyword = lower(request.param("keyword"));
            JsonArray found = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("vendors")) {
                JsonObject vendor = element.getAsJsonObject();
                String text = lower(vendor.get("name").getAsString() + " " + vendor.get("hostKeywords").getAsString());
                if (!keyword.isEmpty() && text.contains(keyword)) {
                    JsonObject result = new JsonObject();
                    result.add("vendorId", vendor.get("vendorId"));
                    result.add("name", vendor.get("name"));
                    result.add("address", vendor.get("address"));
                    found.add(result);
                }
            }
            return found;
        });
        backend.route("GET", "vendor/detail", request -> {
            JsonObject vendor = vendor(store, request.param("vendorId"));
            if (vendor == null) return StubBackend.error(404, "Restaurant not found.");
            JsonObject detail = vendor.deepCopy();
            detail.addProperty("isFavourite", isFavourite(store, Endpoints.currentUser(store, request), detail));
            return detail;
        });
        backend.route("GET", "vendor/location", request -> {
            JsonObject vendor = vendor(store, request.param("vendorId"));
            if (vendor == null) return StubBackend.error(404, "Restaurant not found.");
            double km = HomeEndpoints.km(Double.parseDouble(request.param("lat")), Double.parseDouble(request.param("lng")),
                    vendor.get("latitude").getAsDouble(), vendor.get("longitude").getAsDouble());
            JsonObject location = new JsonObject();
            location.add("vendorId", vendor.get("vendorId"));
            location.addProperty("distanceKm", Math.round(km * 10) / 10.0);
            location.addProperty("deliverable", km <= 10);
            return location;
        });
        backend.route("GET", "vendor/timing", request -> {
            JsonObject vendor = vendor(store, request.param("vendorId"));
            if (vendor == null) return StubBackend.error(404, "Restaurant not found.");
            JsonObject timing = new JsonObject();
            for (String key : new String[]{"vendorId", "openingTime", "closingTime", "isOpen"}) timing.add(key, vendor.get(key));
            return timing;
        });
        backend.route("GET", "vendor/availability", request -> {
            JsonObject vendor = vendor(store, request.param("vendorId"));
            if (vendor == null) return StubBackend.error(404, "Restaurant not found.");
            JsonObject availability = new JsonObject();
            availability.add("vendorId", vendor.get("vendorId"));
            availability.add("isAvailable", vendor.get("isAvailable"));
            availability.addProperty("message", vendor.get("isAvailable").getAsBoolean() ? "Taking orders" : "Not taking orders now");
            return availability;
        });
        backend.route("POST", "vendor/UpdateUserFavorite", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to save favourites.");
            if (vendor(store, request.param("VendorId")) == null) return StubBackend.error(404, "Restaurant not found.");
            toggle(store.getAsJsonObject("favouriteVendors"), user, request.param("VendorId"), request.param("action"));
            return message("Favourites updated.");
        });
        backend.route("GET", "vendor/favourites", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to see your favourites.");
            JsonArray found = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("vendors")) {
                if (isFavourite(store, user, element.getAsJsonObject())) found.add(row(store, user, element.getAsJsonObject()));
            }
            return found;
        });
        // The vendors within 10 km of lat, lng (all of them when no location is sent), as home keeps them.
        backend.route("GET", "category/vendors", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            Double lat = HomeEndpoints.number(request.param("lat"));
            Double lng = HomeEndpoints.number(request.param("lng"));
            JsonArray found = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("vendors")) {
                JsonObject vendor = element.getAsJsonObject();
                if (lat == null || lng == null
                        || HomeEndpoints.km(lat, lng, vendor.get("latitude").getAsDouble(), vendor.get("longitude").getAsDouble()) <= 10) {
                    found.add(row(store, user, vendor));
                }
            }
            return found;
        });
        backend.route("GET", "vendor/ratings", request -> {
            String vendorId = request.param("vendorId");
            if (vendor(store, vendorId) == null) return StubBackend.error(404, "Restaurant not found.");
            JsonArray ratings = new JsonArray();
            double sum = 0;
            for (JsonElement element : store.getAsJsonArray("vendorRatings")) {
                JsonObject rating = element.getAsJsonObject();
                if (rating.get("vendorId").getAsString().equals(vendorId)) {
                    ratings.add(rating);
                    sum += rating.get("rating").getAsDouble();
                }
            }
            JsonObject response = new JsonObject();
            response.addProperty("vendorId", Integer.parseInt(vendorId));
            response.addProperty("averageRating", ratings.size() == 0 ? 0 : Math.round(sum / ratings.size() * 10) / 10.0);
            response.add("ratings", ratings);
            return response;
        });
        backend.route("POST", "vendor/rate", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to rate.");
            if (vendor(store, request.param("vendorId")) == null) return StubBackend.error(404, "Restaurant not found.");
            int value = intParam(request, "rating", 0);
            if (value < 1 || value > 5) return StubBackend.error(400, "Please give a rating from 1 to 5.");
            JsonObject rating = new JsonObject();
            rating.addProperty("vendorId", Integer.parseInt(request.param("vendorId")));
            rating.addProperty("userName", user.get("firstName").getAsString());
            rating.addProperty("rating", (double) value);
            rating.addProperty("comment", request.param("comment"));
            rating.add("imageUrls", new JsonArray());
            store.getAsJsonArray("vendorRatings").add(rating);
            return message("Thank you for your rating.");
        });
    }

    private static int intParam(StubBackend.Request request, String name, int fallback) {
        String value = request.param(name);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean matches(JsonObject object, String key, String value) {
        return value == null || value.isEmpty() || "0".equals(value) || object.get(key).getAsString().equals(value);
    }

    private static String lower(String text) {
        return text == null ? "" : text.trim().toLowerCase();
    }

    private static java.util.List<JsonObject> search(JsonObject store, String vendorId, String keyword) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        String wanted = lower(keyword);
        if (wanted.isEmpty()) return found;
        for (JsonElement element : store.getAsJsonArray("menuItems")) {
            JsonObject product = element.getAsJsonObject();
            if (matches(product, "vendorId", vendorId) && lower(product.get("name").getAsString()).contains(wanted)) found.add(product);
        }
        return found;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && part.size() < size; i++) part.add(all.get(i));
        return part;
    }

    private static JsonObject find(JsonObject store, String list, String key, String id) {
        if (id == null) return null;
        for (JsonElement element : store.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject vendor(JsonObject store, String vendorId) {
        return find(store, "vendors", "vendorId", vendorId);
    }

    private static JsonObject product(JsonObject store, String productId) {
        return find(store, "menuItems", "productId", productId);
    }

    /** Adds ("Add") or takes off (any other action) [id] in the user's set within [sets]. */
    private static void toggle(JsonObject sets, JsonObject user, String id, String action) {
        String key = user.get("id").getAsString();
        if (!sets.has(key)) sets.add(key, new JsonArray());
        JsonArray ids = sets.getAsJsonArray(key);
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsString().equals(id)) ids.remove(i);
        }
        if ("Add".equalsIgnoreCase(action)) ids.add(id);
    }

    private static boolean isFavourite(JsonObject store, JsonObject user, JsonObject vendor) {
        if (user == null) return false;
        JsonArray ids = store.getAsJsonObject("favouriteVendors").getAsJsonArray(user.get("id").getAsString());
        if (ids == null) return false;
        for (JsonElement id : ids) {
            if (id.getAsString().equals(vendor.get("vendorId").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject row(JsonObject store, JsonObject user, JsonObject vendor) {
        JsonObject row = new JsonObject();
        row.add("vendorId", vendor.get("vendorId"));
        row.add("name", vendor.get("name"));
        row.add("address", vendor.get("address"));
        row.addProperty("isFavourite", isFavourite(store, user, vendor));
        return row;
    }
}

/*
 * Stand-in backend (see StubBackend): the store detail endpoints, each doing its work on the store.
 * A store's products are the "storeProducts" rows with its storeId; a user's favourite products
 * are the ids under the user's id in "favouriteProducts".
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class StoreDetailEndpoints {

    static final int PAGE_SIZE = 10;

    private StoreDetailEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;

        // The whole store: name, categories, sub-categories, promo banners and its first page.
        backend.route("GET", "store-detail/store", request -> {
            JsonObject shop = storeById(store, request.param("storeId"));
            if (shop == null) return StubBackend.error(404, "Store not found.");
            JsonObject response = page(store, request, shop, products(store, request, shop), 1);
            for (String key : new String[]{"categories", "subCategories", "promoBanners"}) {
                response.add(key, shop.get(key));
            }
            return response;
        });

        // Products by query (a sort key, or else a keyword), brand filters, stock toggle, category and page.
        backend.route("GET", "store-detail/products", request -> {
            JsonObject shop = storeById(store, request.param("storeId"));
            if (shop == null) return StubBackend.error(404, "Store not found.");
            List<JsonObject> rows = products(store, request, shop);
            String query = request.param("query");
            List<String> sorts = Arrays.asList("REL", "PRICE_LOW", "PRICE_HIGH", "NAME");
            if (query != null && !query.isEmpty() && !sorts.contains(query)) {
                rows.removeIf(p -> !p.get("name").getAsString().toLowerCase().contains(query.toLowerCase()));
            }
            if ("PRICE_LOW".equals(query)) rows.sort(Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
            if ("PRICE_HIGH".equals(query)) rows.sort(Comparator.comparingDouble(p -> -p.get("price").getAsDouble()));
            if ("NAME".equals(query)) rows.sort(Comparator.comparing(p -> p.get("name").getAsString()));
            String filters = request.param("filters");
            if (filters != null && !filters.isEmpty()) {
                List<String> brands = Arrays.asList(filters.split(","));
                rows.removeIf(p -> !p.has("brandId") || !brands.contains(number(p.get("brandId"))));
            }
            if ("true".equals(request.param("toggle"))) rows.removeIf(p -> !p.get("available").getAsBoolean());
            String category = request.param("categoryId");
            if (category != null) rows.removeIf(p -> !number(p.get("categoryId")).equals(category));
            String pageNo = request.param("page");
            return page(store, request, shop, rows, pageNo == null ? 0 : Integer.parseInt(pageNo));
        });

        // What the filter sheet offers.
        backend.route("GET", "store-detail/filters", request -> {
            JsonObject shop = storeById(store, request.param("storeId"));
            if (shop == null) return StubBackend.error(404, "Store not found.");
            JsonObject response = new JsonObject();
            response.add("sorts", store.get("storeSorts"));
            response.add("brands", shop.get("brands"));
            response.addProperty("toggleTitle", "In stock only");
            return response;
        });

        // Products whose name holds the keyword.
        backend.route("GET", "store-detail/search", request -> {
            JsonObject shop = storeById(store, request.param("storeId"));
            if (shop == null) return StubBackend.error(404, "Store not found.");
            String keyword = String.valueOf(request.param("keyword")).toLowerCase();
            List<JsonObject> rows = products(store, request, shop);
            rows.removeIf(p -> !p.get("name").getAsString().toLowerCase().contains(keyword));
            return page(store, request, shop, rows, 0);
        });
    }

    static JsonObject storeById(JsonObject store, String id) {
        if (id == null || !store.has("stores")) return null;
        for (JsonElement e : store.getAsJsonArray("stores")) {
            if (number(e.getAsJsonObject().get("id")).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The store's products, each marked with whether it is the user's favourite. */
    static List<JsonObject> products(JsonObject store, StubBackend.Request request, JsonObject shop) {
        JsonObject user = Endpoints.currentUser(store, request);
        JsonObject sets = store.has("favouriteProducts") ? store.getAsJsonObject("favouriteProducts") : new JsonObject();
        JsonArray favourites = user != null && sets.has(number(user.get("id"))) ? sets.getAsJsonArray(number(user.get("id"))) : new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("storeProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (!number(p.get("storeId")).equals(number(shop.get("id")))) continue;
            JsonObject row = p.deepCopy();
            boolean favourite = false;
            for (JsonElement f : favourites) favourite |= number(f).equals(number(p.get("productId")));
            row.addProperty("isFavourite", favourite);
            rows.add(row);
        }
        return rows;
    }

    /** Page [pageNo] (1-based) of the rows, or all of them for 0. */
    static JsonObject page(JsonObject store, StubBackend.Request request, JsonObject shop, List<JsonObject> rows, int pageNo) {
        JsonObject response = new JsonObject();
        response.add("storeId", shop.get("id"));
        response.add("storeName", shop.get("name"));
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<JsonObject> shown = pageNo <= 0 ? rows : rows.subList(Math.min(rows.size(), (pageNo - 1) * PAGE_SIZE), Math.min(rows.size(), pageNo * PAGE_SIZE));
        JsonArray products = new JsonArray();
        shown.forEach(products::add);
        response.add("products", products);
        response.addProperty("page", Math.max(1, pageNo));
        response.addProperty("totalPages", pageNo <= 0 ? 1 : pages);
        return response;
    }

    static String number(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        String s = e.getAsString();
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}

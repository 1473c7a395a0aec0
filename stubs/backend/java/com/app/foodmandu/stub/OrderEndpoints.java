/*
 * Stand-in backend (see StubBackend): the order endpoints, each doing its work on the store.
 * Placed orders live in "orders" (checkout adds to it); a user's bookmarked order ids are under the
 * user's id in "orderBookmarks"; an order's feedback goes to "orderFeedback", general feedback to
 * "customerFeedback". The voucher codes that exist are "vouchers"; the codes a user has added to
 * the vault are under the user's id in "userVouchers".
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
        for (String list : new String[]{"orders", "orderFeedback", "customerFeedback", "vouchers"}) {
            if (!store.has(list)) store.add(list, new JsonArray());
        }
        for (String map : new String[]{"orderBookmarks", "userVouchers"}) {
            if (!store.has(map)) store.add(map, new JsonObject());
        }

        // The signed-in user's orders, newest first; vendorId narrows them to one vendor.
        backend.route("GET", "order/history", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to see your orders.");
            Integer vendorId = integer(request.param("vendorId"));
            JsonArray rows = new JsonArray();
            JsonArray orders = store.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (!owns(user, order)) continue;
                if (vendorId != null && order.get("vendorId").getAsInt() != vendorId) continue;
                rows.add(row(store, user, order));
            }
            return rows;
        });

        backend.route("GET", "order/detail", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to see your orders.");
            JsonObject order = order(store, request.param("orderId"));
            if (order == null || !owns(user, order)) return StubBackend.error(404, "Order not found.");
            return row(store, user, order);
        });

        // Places a past order again: a new order with the same lines at today's prices of the vendor.
        backend.route("POST", "order/reorder", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            JsonObject past = order(store, request.param("orderId"));
            if (past == null || !owns(user, past)) return StubBackend.error(404, "Order not found.");
            JsonObject vendor = vendor(store, past.get("vendorId").getAsInt());
            if (vendor == null || !vendor.get("isAvailable").getAsBoolean()) {
                return StubBackend.error(400, "The restaurant is not taking orders now.");
            }
            JsonArray orders = store.getAsJsonArray("orders");
            JsonObject order = new JsonObject();
            int orderId = 0;
            for (JsonElement e : orders) orderId = Math.max(orderId, e.getAsJsonObject().get("orderId").getAsInt());
            order.addProperty("orderId", orderId + 1);
            order.add("userId", user.get("id"));
            order.add("vendorId", past.get("vendorId"));
            order.addProperty("status", "PLACED");
            order.addProperty("orderDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            JsonArray items = new JsonArray();
            double subTotal = 0;
            for (JsonElement e : past.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                JsonObject product = product(store, line.get("productId").getAsInt());
                if (product != null) line.add("price", product.get("price"));
                subTotal += line.get("price").getAsDouble() * line.get("quantity").getAsDouble();
                items.add(line);
            }
            order.add("items", items);
            order.addProperty("subTotal", subTotal);
            order.addProperty("deliveryCharge", past.has("deliveryCharge") ? past.get("deliveryCharge").getAsDouble() : 0);
            order.addProperty("total", subTotal + order.get("deliveryCharge").getAsDouble());
            orders.add(order);
            return message("Your order #" + (orderId + 1) + " has been placed.");
        });

        // Stops a recurring order. The request carries no token: the order id names the order.
        backend.route("POST", "order/recurring/cancel", request -> {
            JsonObject order = order(store, request.param("orderId"));
            if (order == null) return StubBackend.error(404, "Order not found.");
            if (!order.has("isRecurring") || !order.get("isRecurring").getAsBoolean()) {
                return StubBackend.error(400, "This order does not recur.");
            }
            order.addProperty("isRecurring", false);
            order.addProperty("status", "CANCELLED");
            if (request.param("reason") != null) order.addProperty("cancelReason", request.param("reason"));
            return message("Your recurring order has been cancelled.");
        });

        backend.route("POST", "order/bookmark", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            JsonObject order = order(store, request.param("orderId"));
            if (order == null || !owns(user, order)) return StubBackend.error(404, "Order not found.");
            boolean bookmark = Boolean.parseBoolean(request.param("bookmark"));
            JsonArray ids = list(store.getAsJsonObject("orderBookmarks"), user);
            remove(ids, order.get("orderId").getAsString());
            if (bookmark) ids.add(order.get("orderId").getAsString());
            return message(bookmark ? "Order bookmarked." : "Bookmark removed.");
        });

        // The vendors of the user's orders, each once.
        backend.route("GET", "order/vendors", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to see your orders.");
            JsonArray vendors = new JsonArray();
            java.util.Set<Integer> seen = new java.util.LinkedHashSet<>();
            for (JsonElement e : store.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!owns(user, order) || !seen.add(order.get("vendorId").getAsInt())) continue;
                JsonObject row = new JsonObject();
                row.add("vendorId", order.get("vendorId"));
                row.addProperty("vendorName", vendorName(store, order.get("vendorId").getAsInt()));
                vendors.add(row);
            }
            return vendors;
        });

        backend.route("GET", "order/feedback", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            JsonObject order = order(store, request.param("orderId"));
            if (order == null || !owns(user, order)) return StubBackend.error(404, "Order not found.");
            JsonObject form = new JsonObject();
            form.add("orderId", order.get("orderId"));
            String vendorName = vendorName(store, order.get("vendorId").getAsInt());
            form.addProperty("vendorName", vendorName);
            form.addProperty("question", "How was your order from " + vendorName + "?");
            form.addProperty("alreadyGiven", feedback(store, order.get("orderId").getAsInt()) != null);
            return form;
        });

        backend.route("POST", "order/feedback", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            JsonObject order = order(store, request.param("orderId"));
            if (order == null || !owns(user, order)) return StubBackend.error(404, "Order not found.");
            Integer rating = integer(request.param("rating"));
            if (rating == null || rating < 1 || rating > 5) return StubBackend.error(400, "Please rate the order from 1 to 5.");
            if (feedback(store, order.get("orderId").getAsInt()) != null) {
                return StubBackend.error(400, "You have already given feedback on this order.");
            }
            JsonObject feedback = new JsonObject();
            feedback.add("orderId", order.get("orderId"));
            feedback.add("userId", user.get("id"));
            feedback.addProperty("rating", rating);
            feedback.addProperty("comment", request.param("comment"));
            store.getAsJsonArray("orderFeedback").add(feedback);
            return message("Thank you for rating your order.");
        });

        backend.route("POST", "customer/feedback", request -> {
            String text = request.param("message");
            if (text == null || text.trim().isEmpty()) return StubBackend.error(400, "Please write your feedback.");
            JsonObject user = Endpoints.currentUser(store, request);
            JsonObject feedback = new JsonObject();
            if (user != null) feedback.add("userId", user.get("id"));
            feedback.addProperty("message", text.trim());
            store.getAsJsonArray("customerFeedback").add(feedback);
            return message("Thank you for your feedback.");
        });

        // The vouchers in the user's vault, filtered by status when asked, one page of pageSize.
        backend.route("GET", "voucher/list", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to see your vouchers.");
            String status = request.param("status");
            Integer pageNo = integer(request.param("pageNo"));
            Integer pageSize = integer(request.param("pageSize"));
            JsonArray all = new JsonArray();
            for (JsonElement code : list(store.getAsJsonObject("userVouchers"), user)) {
                JsonObject voucher = voucher(store, code.getAsString());
                if (voucher == null) continue;
                if (status != null && !status.equalsIgnoreCase(voucher.get("status").getAsString())) continue;
                all.add(voucher);
            }
            if (pageSize == null || pageSize <= 0) return all;
            int from = Math.max(0, (pageNo == null || pageNo < 1 ? 0 : pageNo - 1) * pageSize);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) page.add(all.get(i));
            return page;
        });

        backend.route("POST", "voucher/add", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in to add vouchers.");
            String code = request.param("voucherCode");
            JsonObject voucher = code == null ? null : voucher(store, code.trim());
            if (voucher == null) return StubBackend.error(400, "This voucher code is not valid.");
            if (!"ACTIVE".equalsIgnoreCase(voucher.get("status").getAsString())) {
                return StubBackend.error(400, "This voucher has expired.");
            }
            JsonArray codes = list(store.getAsJsonObject("userVouchers"), user);
            String stored = voucher.get("voucherCode").getAsString();
            for (JsonElement e : codes) {
                if (e.getAsString().equalsIgnoreCase(stored)) return StubBackend.error(400, "This voucher is already in your vault.");
            }
            codes.add(stored);
            return message("Voucher " + stored + " added to your vault.");
        });
    }

    /** An order as the app reads it. */
    private static JsonObject row(JsonObject store, JsonObject user, JsonObject order) {
        JsonObject row = new JsonObject();
        int vendorId = order.get("vendorId").getAsInt();
        row.add("orderId", order.get("orderId"));
        row.addProperty("vendorId", vendorId);
        row.addProperty("vendorName", vendorName(store, vendorId));
        row.add("orderDate", order.get("orderDate"));
        row.add("status", order.get("status"));
        row.add("totalAmount", order.get("total"));
        row.addProperty("isRecurring", order.has("isRecurring") && order.get("isRecurring").getAsBoolean());
        row.addProperty("isBookmarked", list(store.getAsJsonObject("orderBookmarks"), user).contains(new JsonPrimitive(order.get("orderId").getAsString())));
        row.addProperty("isFavourite", isFavouriteVendor(store, user, vendorId));
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"productId", "name", "quantity", "price"}) {
                if (line.has(key)) item.add(key, line.get(key));
            }
            items.add(item);
        }
        row.add("items", items);
        return row;
    }

    private static boolean owns(JsonObject user, JsonObject order) {
        return order.has("userId") && order.get("userId").getAsInt() == user.get("id").getAsInt();
    }

    private static JsonObject order(JsonObject store, String id) {
        Integer orderId = integer(id);
        if (orderId == null) return null;
        for (JsonElement e : store.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject vendor(JsonObject store, int vendorId) {
        if (!store.has("vendors")) return null;
        for (JsonElement e : store.getAsJsonArray("vendors")) {
            if (e.getAsJsonObject().get("vendorId").getAsInt() == vendorId) return e.getAsJsonObject();
        }
        return null;
    }

    private static String vendorName(JsonObject store, int vendorId) {
        JsonObject vendor = vendor(store, vendorId);
        return vendor != null ? vendor.get("name").getAsString() : "Restaurant " + vendorId;
    }

    private static JsonObject product(JsonObject store, int productId) {
        for (String list : new String[]{"menuItems", "storeProducts"}) {
            if (!store.has(list) || !store.get(list).isJsonArray()) continue;
            for (JsonElement e : store.getAsJsonArray(list)) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("productId") && p.has("price") && p.get("productId").getAsInt() == productId) return p;
            }
        }
        return null;
    }

    private static boolean isFavouriteVendor(JsonObject store, JsonObject user, int vendorId) {
        if (!store.has("favouriteVendors")) return false;
        JsonArray ids = store.getAsJsonObject("favouriteVendors").getAsJsonArray(user.get("id").getAsString());
        if (ids == null) return false;
        for (JsonElement id : ids) {
            if (id.getAsString().equals(String.valueOf(vendorId))) return true;
        }
        return false;
    }

    private static JsonObject feedback(JsonObject store, int orderId) {
        for (JsonElement e : store.getAsJsonArray("orderFeedback")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject voucher(JsonObject store, String code) {
        for (JsonElement e : store.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("voucherCode") && v.get("voucherCode").getAsString().equalsIgnoreCase(code)) return v;
        }
        return null;
    }

    /** The user's list under [map], made when missing. */
    private static JsonArray list(JsonObject map, JsonObject user) {
        String key = user.get("id").getAsString();
        if (!map.has(key)) map.add(key, new JsonArray());
        return map.getAsJsonArray(key);
    }

    private static void remove(JsonArray ids, String id) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsString().equals(id)) ids.remove(i);
        }
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private static Integer integer(String value) {
        try {
            return value == null ? null : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

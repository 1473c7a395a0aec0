/*
 * Stand-in backend (see StubBackend): the cart endpoints, each doing its work on the store.
 * Carts live in "carts" (one per owner and vendor; the owner is the signed-in user's id, else the
 * guest token), placed orders in "orders", gateway requests in "payments". Prices come from the
 * products in "menuItems" and "storeProducts"; a user's favourite products are the ids under the
 * user's id in "favouriteProducts"; a voucher code applies the "discount" of the active "vouchers"
 * entry with that "voucherCode" when it is in the user's vault ("userVouchers") and the sub total
 * reaches its "minOrder".
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class CartEndpoints {

    private static final double DELIVERY_CHARGE = 50.0;
    private static final String[] TIME_SLOTS = {"11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00"};
    private static final String[][] GATEWAYS = {
            {"imepay", "IMEPay"}, {"cybersource", "CyberSource"}, {"nabilpay", "NabilPay"},
            {"esewa", "eSewa"}, {"connectips", "ConnectIPS"}, {"fonepay", "FonePay"}};

    private CartEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
        for (String list : new String[]{"carts", "orders"}) {
            if (!store.has(list)) store.add(list, new JsonArray());
        }
        if (!store.has("payments")) store.add("payments", new JsonObject());
        if (!store.has("favouriteProducts")) store.add("favouriteProducts", new JsonObject());

        backend.route("GET", "cart", request -> {
            String owner = owner(store, request);
            if (owner == null) return StubBackend.error(401, "Please log in.");
            Integer vendorId = integer(request.param("vendorId"));
            if (vendorId == null) return StubBackend.error(400, "The vendor is missing.");
            JsonObject cart = cart(store, owner, vendorId);
            return cart != null ? priced(store, cart) : empty(vendorId);
        });

        // Sets a product's quantity in the owner's cart at the vendor; 0 takes the line out.
        backend.route("POST", "cart/item", request -> {
            String owner = owner(store, request);
            if (owner == null) return StubBackend.error(401, "Please log in.");
            Integer vendorId = integer(request.param("vendorId"));
            Integer productId = integer(request.param("productId"));
            Double quantity = number(request.param("quantity"));
            if (vendorId == null || productId == null || quantity == null || quantity < 0) {
                return StubBackend.error(400, "Please choose a product and its quantity.");
            }
            JsonObject product = product(store, productId);
            if (product == null) return StubBackend.error(404, "No such product.");
            if (quantity == 0 && cart(store, owner, vendorId) == null) return empty(vendorId);
            return put(store, owner, vendorId, product, quantity, false);
        });

        // An action on one line of a cart: DELETE takes it out.
        backend.route("POST", "cart/item/update", request -> {
            String owner = owner(store, request);
            if (owner == null) return StubBackend.error(401, "Please log in.");
            if (!"DELETE".equals(request.param("action"))) return StubBackend.error(400, "Unknown cart action.");
            JsonObject cart = cartById(store, owner, integer(request.param("shoppingCartId")));
            Integer itemId = integer(request.param("shoppingCartItemId"));
            if (cart == null || itemId == null) return StubBackend.error(404, "No such cart item.");
            JsonArray items = cart.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAsJsonObject().get("shoppingCartItemId").getAsInt() == itemId) {
                    items.remove(i);
                    return priced(store, cart);
                }
            }
            return StubBackend.error(404, "No such cart item.");
        });

        backend.route("DELETE", "cart", request -> {
            String owner = owner(store, request);
            if (owner == null) return StubBackend.error(401, "Please log in.");
            JsonObject cart = cartById(store, owner, integer(request.param("cartId")));
            if (cart == null) return StubBackend.error(404, "No such cart.");
            store.getAsJsonArray("carts").remove(cart);
            return message("Your cart is cleared.");
        });

        backend.route("POST", "cart/favourite", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            Integer productId = integer(request.param("productId"));
            String action = request.param("action");
            if (productId == null || product(store, productId) == null) return StubBackend.error(404, "No such product.");
            if (!"Add".equals(action) && !"Remove".equals(action)) return StubBackend.error(400, "Unknown favourite action.");
            JsonObject sets = store.getAsJsonObject("favouriteProducts");
            String key = user.get("id").getAsString();
            if (!sets.has(key)) sets.add(key, new JsonArray());
            JsonArray ids = sets.getAsJsonArray(key);
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i).getAsString().equals(String.valueOf(productId))) ids.remove(i);
            }
            if ("Add".equals(action)) ids.add(String.valueOf(productId));
            return message("Add".equals(action) ? "Added to your favourites." : "Removed from your favourites.");
        });

        // The user's saved addresses, and the days and time slots the vendor delivers on.
        backend.route("GET", "checkout/delivery", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            Integer vendorId = integer(request.param("vendorId"));
            if (vendorId == null) return StubBackend.error(400, "The vendor is missing.");
            JsonObject body = new JsonObject();
            JsonArray addresses = new JsonArray();
            for (JsonElement e : user.getAsJsonArray("addresses")) addresses.add(addressDetail(e.getAsJsonObject()));
            body.add("addresses", addresses);
            JsonArray dates = new JsonArray();
            LocalDate day = LocalDate.now();
            for (int i = 0; i < 3; i++, day = day.plusDays(1)) {
                JsonObject date = new JsonObject();
                date.addProperty("name", i == 0 ? "Today" : i == 1 ? "Tomorrow" : day.getDayOfWeek().toString());
                date.addProperty("value", day.toString());
                JsonArray slots = new JsonArray();
                for (String slot : TIME_SLOTS) {
                    JsonObject s = new JsonObject();
                    s.addProperty("name", slot);
                    s.addProperty("value", slot);
                    slots.add(s);
                }
                date.add("timeSlots", slots);
                dates.add(date);
            }
            body.add("availableDates", dates);
            body.addProperty("deliveryInfo", "Delivery charge Rs. " + (int) DELIVERY_CHARGE);
            body.addProperty("hasDeliveryDays", true);
            return body;
        });

        backend.route("POST", "checkout/validate", request -> {
            String owner = owner(store, request);
            if (owner == null) return StubBackend.error(401, "Please log in.");
            JsonObject cart = cartById(store, owner, integer(request.param("shoppingCartId")));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) return StubBackend.error(400, "Your cart is empty.");
            Double tip = number(request.param("riderTip"));
            if (tip != null && tip < 0) return StubBackend.error(400, "The rider tip can't be negative.");
            Object discount = voucherDiscount(store, Endpoints.currentUser(store, request), cart, request.param("voucherCode"));
            if (discount instanceof StubBackend.Reply) return discount;
            JsonObject body = totals(cart, (Double) discount, tip == null ? 0 : tip);
            JsonArray unavailable = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("items")) {
                if (!e.getAsJsonObject().get("available").getAsBoolean()) unavailable.add(e.getAsJsonObject().get("name"));
            }
            body.add("unavailableItems", unavailable);
            return body;
        });

        // Places the order of a cart: the cart is emptied into an order of the user.
        backend.route("POST", "checkout/orders", request -> {
            JsonObject user = Endpoints.currentUser(store, request);
            if (user == null) return StubBackend.error(401, "Please log in.");
            JsonObject cart = cartById(store, user.get("id").getAsString(), integer(request.param("shoppingCartId")));
            if (cart == null || cart.getAsJsonArray("items").size() == 0) return StubBackend.error(400, "Your cart is empty.");
            for (JsonElement e : cart.getAsJsonArray("items")) {
                if (!e.getAsJsonObject().get("available").getAsBoolean()) {
                    return StubBackend.error(400, e.getAsJsonObject().get("name").getAsString() + " can't be ordered now.");
                }
            }
            JsonElement detail = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject().get("userDetail") : null;
            if ("HOMEDELIVERY".equals(request.param("orderType")) && (detail == null || !detail.isJsonObject())
                    && request.param("deliveryAddress") == null) {
                return StubBackend.error(400, "Please choose the address to deliver to.");
            }
            Object discount = voucherDiscount(store, user, cart, request.param("voucherCode"));
            if (discount instanceof StubBackend.Reply) return discount;
            Double tip = number(request.param("riderTip"));
            if (tip != null && tip < 0) return StubBackend.error(400, "The rider tip can't be negative.");
            JsonObject order = totals(cart, (Double) discount, tip == null ? 0 : tip);
            order.addProperty("orderId", nextId(store.getAsJsonArray("orders"), "orderId"));
            order.add("userId", user.get("id"));
            order.add("vendorId", cart.get("vendorId"));
            order.addProperty("orderDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            order.addProperty("isRecurring", false);
            JsonArray items = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("productId", line.get("productId"));
                item.add("name", line.get("name"));
                item.addProperty("quantity", (int) line.get("quantity").getAsDouble());
                item.add("price", line.get("price"));
                items.add(item);
            }
            order.add("items", items);
            order.addProperty("orderType", request.param("orderType"));
            order.addProperty("paymentId", integer(request.param("paymentId")));
            order.addProperty("remarks", request.param("remarks"));
            order.addProperty("phone", request.param("phone"));
            if (detail != null) order.add("userDetail", detail);
            order.addProperty("status", "PLACED");
            store.getAsJsonArray("orders").add(order);
            store.getAsJsonArray("carts").remove(cart);
            return order;
        });

        for (int i = 0; i < GATEWAYS.length; i++) {
            final String[] gateway = GATEWAYS[i];
            backend.route("GET", "payment/" + gateway[0], request -> paymentRequest(store, gateway, request));
        }

        // A gateway payment is never made here: the status of a known request is always "not paid".
        backend.route("GET", "payment/status", request -> {
            if (owner(store, request) == null) return StubBackend.error(401, "Please log in.");
            JsonObject payment = store.getAsJsonObject("payments").getAsJsonObject(String.valueOf(request.param("transactionId")));
            if (payment == null) return StubBackend.error(404, "No such payment.");
            return message("Payment " + request.param("transactionId") + " is not complete.");
        });
    }

    /** Sets a product's quantity in the owner's cart at the vendor (with [add], raises it by that much); 0 takes the line out. */
    static JsonObject put(JsonObject store, String owner, int vendorId, JsonObject product, double quantity, boolean add) {
        JsonObject cart = cart(store, owner, vendorId);
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("shoppingCartId", nextId(store.getAsJsonArray("carts"), "shoppingCartId"));
            cart.addProperty("owner", owner);
            cart.addProperty("vendorId", vendorId);
            cart.add("items", new JsonArray());
            store.getAsJsonArray("carts").add(cart);
        }
        JsonArray items = cart.getAsJsonArray("items");
        JsonObject line = null;
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("productId").getAsInt() == product.get("productId").getAsInt()) line = e.getAsJsonObject();
        }
        if (quantity == 0) {
            if (line != null) items.remove(line);
        } else {
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shoppingCartItemId", nextItemId(store));
                line.addProperty("productId", product.get("productId").getAsInt());
                line.addProperty("name", product.get("name").getAsString());
                line.addProperty("price", product.get("price").getAsDouble());
                line.addProperty("available", !product.has("available") || product.get("available").getAsBoolean());
                items.add(line);
            }
            line.addProperty("quantity", add && line.has("quantity") ? line.get("quantity").getAsDouble() + quantity : quantity);
        }
        return priced(store, cart);
    }

    /** The data the gateway's page would be opened with, for the cart and amount. */
    private static Object paymentRequest(JsonObject store, String[] gateway, StubBackend.Request request) {
        Integer cartId = integer(request.param("cartId"));
        JsonObject cart = null;
        for (JsonElement e : store.getAsJsonArray("carts")) {
            if (cartId != null && e.getAsJsonObject().get("shoppingCartId").getAsInt() == cartId) cart = e.getAsJsonObject();
        }
        if (cart == null || cart.getAsJsonArray("items").size() == 0) return StubBackend.error(404, "No such cart.");
        double total = totals(cart, 0.0, 0.0).get("total").getAsDouble();
        Double amount = number(request.param("amount"));
        if (amount == null) amount = total;
        if (amount <= 0) return StubBackend.error(400, "The amount must be more than 0.");
        JsonObject payments = store.getAsJsonObject("payments");
        String transactionId = gateway[0].toUpperCase() + "-" + cartId + "-" + (payments.size() + 1);
        JsonObject fields = new JsonObject();
        fields.addProperty("referenceId", transactionId);
        fields.addProperty("cartId", String.valueOf(cartId));
        fields.addProperty("addressId", String.valueOf(request.param("addressId")));
        fields.addProperty("amount", String.format("%.2f", amount));
        fields.addProperty("itemCount", String.valueOf(cart.getAsJsonArray("items").size()));
        JsonObject body = new JsonObject();
        body.addProperty("gateway", gateway[1]);
        body.addProperty("transactionId", transactionId);
        body.addProperty("amount", amount);
        body.addProperty("url", "payment/" + gateway[0] + "/page");
        body.add("fields", fields);
        JsonObject record = body.deepCopy();
        record.addProperty("status", "PENDING");
        payments.add(transactionId, record);
        return body;
    }

    /** The signed-in user's id, else the guest token; null without a token. */
    private static String owner(JsonObject store, StubBackend.Request request) {
        JsonObject user = Endpoints.currentUser(store, request);
        if (user != null) return user.get("id").getAsString();
        if (request.token == null || request.token.trim().isEmpty()) return null;
        return request.token.replaceFirst("(?i)^bearer\\s+", "");
    }

    private static JsonObject cart(JsonObject store, String owner, int vendorId) {
        for (JsonElement e : store.getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("owner").getAsString().equals(owner) && c.get("vendorId").getAsInt() == vendorId) return c;
        }
        return null;
    }

    private static JsonObject cartById(JsonObject store, String owner, Integer cartId) {
        if (cartId == null) return null;
        for (JsonElement e : store.getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("owner").getAsString().equals(owner) && c.get("shoppingCartId").getAsInt() == cartId) return c;
        }
        return null;
    }

    private static JsonObject product(JsonObject store, int productId) {
        for (String list : new String[]{"menuItems", "storeProducts"}) {
            if (!store.has(list)) continue;
            for (JsonElement e : store.getAsJsonArray(list)) {
                if (e.getAsJsonObject().has("productId") && e.getAsJsonObject().get("productId").getAsInt() == productId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A voucher's discount for the cart (0 without a code), or the error reply when it can't be used. */
    private static Object voucherDiscount(JsonObject store, JsonObject user, JsonObject cart, String code) {
        if (code == null || code.isEmpty()) return 0.0;
        if (user == null) return StubBackend.error(401, "Please log in to use vouchers.");
        JsonArray vault = store.has("userVouchers") ? store.getAsJsonObject("userVouchers").getAsJsonArray(user.get("id").getAsString()) : null;
        boolean inVault = false;
        if (vault != null) {
            for (JsonElement e : vault) inVault |= e.getAsString().equalsIgnoreCase(code);
        }
        JsonObject voucher = null;
        if (store.has("vouchers")) {
            for (JsonElement e : store.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("voucherCode") && code.equalsIgnoreCase(v.get("voucherCode").getAsString())) voucher = v;
            }
        }
        if (voucher == null || !inVault) return StubBackend.error(400, "This voucher is not in your vault.");
        if (voucher.has("status") && !"ACTIVE".equalsIgnoreCase(voucher.get("status").getAsString())) {
            return StubBackend.error(400, "This voucher has expired.");
        }
        double subTotal = totals(cart, 0.0, 0.0).get("subTotal").getAsDouble();
        if (voucher.has("minOrder") && subTotal < voucher.get("minOrder").getAsDouble()) {
            return StubBackend.error(400, "This voucher needs an order of at least Rs. " + voucher.get("minOrder").getAsDouble() + ".");
        }
        return voucher.has("discount") ? voucher.get("discount").getAsDouble() : 0.0;
    }

    /** The cart as the app reads it, with its money rows; each line says whether the owner's favourites hold it. */
    private static JsonObject priced(JsonObject store, JsonObject cart) {
        JsonObject body = totals(cart, 0.0, 0.0);
        body.add("shoppingCartId", cart.get("shoppingCartId"));
        body.add("vendorId", cart.get("vendorId"));
        JsonArray favourites = store.getAsJsonObject("favouriteProducts").getAsJsonArray(cart.get("owner").getAsString());
        JsonArray items = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("isFavourite", favourites != null && favourites.contains(new JsonPrimitive(line.get("productId").getAsString())));
            items.add(line);
        }
        body.add("items", items);
        return body;
    }

    private static JsonObject totals(JsonObject cart, double discount, double tip) {
        double subTotal = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            subTotal += line.get("price").getAsDouble() * line.get("quantity").getAsDouble();
        }
        double delivery = subTotal > 0 ? DELIVERY_CHARGE : 0;
        double off = Math.min(discount, subTotal);
        JsonObject body = new JsonObject();
        body.addProperty("subTotal", subTotal);
        body.addProperty("deliveryCharge", delivery);
        body.addProperty("discount", off);
        body.addProperty("riderTip", tip);
        body.addProperty("total", subTotal + delivery - off + tip);
        return body;
    }

    private static JsonObject empty(int vendorId) {
        JsonObject body = new JsonObject();
        body.addProperty("vendorId", vendorId);
        body.add("items", new JsonArray());
        return body;
    }

    /** A saved address as the checkout reads it. */
    private static JsonObject addressDetail(JsonObject address) {
        JsonObject detail = new JsonObject();
        detail.addProperty("shippingAddressId", address.get("addressId").getAsString());
        copy(address, "addressTitle", detail, "addressTitle");
        copy(address, "firstName", detail, "firstName");
        copy(address, "lastName", detail, "lastName");
        copy(address, "organization", detail, "organisation");
        copy(address, "address2", detail, "addressDirection");
        copy(address, "phone1", detail, "phone1");
        copy(address, "phone2", detail, "phone2");
        JsonObject location = new JsonObject();
        copy(address, "locationLat", location, "latitude");
        copy(address, "locationLng", location, "longitude");
        copy(address, "address1", location, "userAddress");
        detail.add("location", location);
        return detail;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key)) to.add(as, from.get(key));
    }

    private static int nextId(JsonArray rows, String key) {
        int next = 1;
        for (JsonElement e : rows) next = Math.max(next, e.getAsJsonObject().get(key).getAsInt() + 1);
        return next;
    }

    private static int nextItemId(JsonObject store) {
        int next = 1;
        for (JsonElement c : store.getAsJsonArray("carts")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("items")) {
                next = Math.max(next, e.getAsJsonObject().get("shoppingCartItemId").getAsInt() + 1);
            }
        }
        return next;
    }

    private static Integer integer(String value) {
        try {
            return value == null ? null : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }
}

/*
 * Stand-in backend (see StubBackend): the cart endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonObject;

final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
    }
}

/*
 * Stand-in backend (see StubBackend): the order endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonObject;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
    }
}

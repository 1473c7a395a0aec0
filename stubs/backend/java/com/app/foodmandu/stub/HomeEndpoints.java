/*
 * Stand-in backend (see StubBackend): the home endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonObject;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
    }
}

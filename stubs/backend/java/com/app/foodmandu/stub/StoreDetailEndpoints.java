/*
 * Stand-in backend (see StubBackend): the storedetail endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonObject;

final class StoreDetailEndpoints {

    private StoreDetailEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
    }
}

/*
 * Stand-in backend (see StubBackend): the account endpoints, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonObject;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;
    }
}

/*
 * Stand-in backend (see StubBackend): the chat SDK's server for the calls its views make, the
 * knowledge base's articles and the chat's file uploads, each doing its work on the store.
 */
package com.app.foodmandu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class SdkEndpoints {

    private SdkEndpoints() {
    }

    static void register(StubBackend backend) {
        JsonObject store = backend.store;

        // The articles whose words a word of the query names, without their bodies.
        backend.route("GET", "kb/articles", request -> {
            List<String> words = Arrays.asList(String.valueOf(request.param("query")).toLowerCase().split("\\W+"));
            JsonArray found = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("kbArticles")) {
                JsonObject article = element.getAsJsonObject().deepCopy();
                for (JsonElement word : article.getAsJsonArray("words")) {
                    if (words.contains(word.getAsString())) {
                        article.remove("body");
                        found.add(article);
                        break;
                    }
                }
            }
            return found;
        });

        backend.route("GET", "kb/articles/{id}", request -> {
            for (JsonElement article : store.getAsJsonArray("kbArticles")) {
                if (article.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) return article;
            }
            return StubBackend.error(404, "No such article.");
        });

        backend.route("POST", "sdk/files", request -> {
            if (request.raw.length == 0) return StubBackend.error(400, "The file is empty.");
            JsonObject file = new JsonObject();
            file.addProperty("name", request.param("name"));
            file.addProperty("size", request.raw.length);
            store.getAsJsonArray("sdkFiles").add(file);
            return file;
        });
    }
}

/*
 * Reads the stored chat credentials with an ActiveAndroid query. The constructor does nothing,
 * since the only method is static.
 */
package com.app.foodmandu.mvpArch.database;

import com.activeandroid.query.Select;
import com.app.foodmandu.model.HelpCrunchCredentials;

import java.util.List;

/** The chat service's local data: the stored credentials. */
public class HelpCrunchDbManager {

    public HelpCrunchDbManager() {
    }

    /**
     * Runs the query on the calling thread and returns every stored row.
     */
    public static List<HelpCrunchCredentials> getCredentials() {
        return new Select().from(HelpCrunchCredentials.class).execute();
    }
}

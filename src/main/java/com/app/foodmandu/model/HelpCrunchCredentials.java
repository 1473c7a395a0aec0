/*
 * An ActiveAndroid row of three credential columns. It is filled through its setters and saved
 * with the model's save. This class declares no query or clear method of its own.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** The chat service's credentials, stored from the app config. */
@Table(name = "HelpCrunchCredentials")
public class HelpCrunchCredentials extends Model {

    @Column(name = "organisation")
    public String organisation;
    /**
     * A number here, while the other two columns are text.
     */
    @Column(name = "appId")
    public int appId;
    @Column(name = "secret")
    public String secret;

    /**
     * ActiveAndroid needs this constructor to build rows when it loads them.
     */
    public HelpCrunchCredentials() {
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}

/*
 * The app's configuration held as one ActiveAndroid table. Its setters fill the columns one by one
 * before a save. getAll reads the rows back, and deleteAll clears them before fresh data is
 * written. The public fields and the setters write the same values, so either path works.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

/** The app's configuration (version, links, counters), kept locally (one row). */
@Table(name = "AppInfo")
public class AppInfo extends Model {

    @Column(name = "copyright")
    public String copyright;

    @Column(name = "version")
    public String version;

    /**
     * The link columns, through tiktok_url, store the URLs as the server sends them. The column
     * names, spelling included, must match the existing table.
     */
    @Column(name = "facebook_url")
    public String facebook_url;

    @Column(name = "website_url")
    public String website_url;

    @Column(name = "twitter_url")
    public String twitter_url;

    @Column(name = "instragram_url")
    public String instragram_url;

    @Column(name = "youtube_url")
    public String youtube_url;

    @Column(name = "linkedin_url")
    public String linkedin_url;

    @Column(name = "tiktok_url")
    public String tiktok_url;

    /**
     * Stored as a flag only. What a true value triggers is decided by the screens that read it.
     */
    @Column(name = "forceUpdate")
    public boolean forceUpdate;

    /**
     * Stored here with the rest of the config. A later config save overwrites it.
     */
    @Column(name = "notificationCount")
    public int notificationCount;

    /**
     * Stored as sent. This class does no checking or conversion.
     */
    @Column(name = "sessionOutInSeconds")
    public int sessionOutInSeconds;

    @Column(name = "showChatWindow")
    public boolean showChatWindow;

    /** The support phone numbers; saved in their own table (AppContacts), not a column. */
    public List<?> contacts;

    /**
     * ActiveAndroid needs this no-argument constructor to build rows when it loads them.
     */
    public AppInfo() {
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFacebook_url(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }

    public void setTwitter_url(String twitter_url) {
        this.twitter_url = twitter_url;
    }

    public void setInstragram_url(String instragram_url) {
        this.instragram_url = instragram_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public void setLinkedin_url(String linkedin_url) {
        this.linkedin_url = linkedin_url;
    }

    public void setTiktok_url(String tiktok_url) {
        this.tiktok_url = tiktok_url;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setSessionOutInSeconds(int sessionOutInSeconds) {
        this.sessionOutInSeconds = sessionOutInSeconds;
    }

    public void setShowChatWindow(boolean showChatWindow) {
        this.showChatWindow = showChatWindow;
    }

    /**
     * Only the reference is kept. The list is not saved with this row.
     */
    public void setContacts(List<?> contacts) {
        this.contacts = contacts;
    }

    public static List<AppInfo> getAll() {
        // Returns every stored row. Callers read the first one, so they must handle the case where
        // nothing has been saved yet.
        return new Select().from(AppInfo.class).execute();
    }

    public static void deleteAll() {
        // Clears the table so that a new config replaces the old one instead of adding a second
        // row.
        new Delete().from(AppInfo.class).execute();
    }
}

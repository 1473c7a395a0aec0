/*
 * Keeps the shake game schedule from the app config as one local ActiveAndroid row. get() reads a
 * single row with no ordering, so the table has to hold only one row for its result to be
 * predictable; call deleteAll() before saving a new copy. start and end stay as the text the
 * server sent, unparsed.
 */
package com.app.foodmandu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

/** The shake game's schedule, stored from the app config. */
@Table(name = "ShakeGameConfig")
public class ShakeGameConfig extends Model {

    @Column(name = "gameId")
    public int gameId;

    @Column(name = "show")
    public boolean show;

    @Column(name = "start")
    public String start;

    @Column(name = "end")
    public String end;

    /**
     * ActiveAndroid needs this no-argument constructor to build the rows it reads back.
     */
    public ShakeGameConfig() {
    }

    public ShakeGameConfig(int gameId, boolean show, String start, String end) {
        this.gameId = gameId;
        this.show = show;
        this.start = start;
        this.end = end;
    }

    /** The stored schedule, or null before the app config was first loaded. */
    public static ShakeGameConfig get() {
        return new Select().from(ShakeGameConfig.class).executeSingle();
    }

    public static void deleteAll() {
        new Delete().from(ShakeGameConfig.class).execute();
    }
}

/* Stand-in for ActiveAndroid (not served by any registry): the shortened name the code uses for Select().from(type). */
package com.activeandroid;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;

public final class a_2 {

    private a_2() {
    }

    public static From f(Class<? extends Model> type) {
        return new Select().from(type);
    }
}

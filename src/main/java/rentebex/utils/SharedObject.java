/*
 * Writes string values to the private kengsdk preferences file, asynchronously through apply,
 * using the Utils context.
 */
package rentebex.utils;

import android.content.Context;

public class SharedObject {
    public static final String NAME = "kengsdk";

    public static void updateKey(String key, String value) {
        Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

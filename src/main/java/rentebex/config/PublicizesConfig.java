/*
 * Maps platform keys to ad class names per type, loaded once from an asset JSON file; if the file
 * cannot be read the object is empty and every lookup returns null.
 */
package rentebex.config;

import org.json.JSONObject;

import rentebex.utils.Utils;

/** Ad class names per platform key and type (init, ad, video, banner). */
public class PublicizesConfig {
    private final JSONObject classes;

    public PublicizesConfig(String fileName) {
        classes = Utils.readConfig(fileName);
    }

    public String getZAdClassName(String key, String type) {
        JSONObject platform = classes.optJSONObject(key);
        // Null when the platform or its type entry is absent; the null fallback keeps a missing
        // type from turning into an empty class name.
        return platform == null ? null : platform.optString(type, null);
    }

    public String getInitClassName(String key) {
        return getZAdClassName(key, "init");
    }

    public String getAdClassName(String key) {
        return getZAdClassName(key, "ad");
    }

    public String getVideoClassName(String key) {
        return getZAdClassName(key, "video");
    }

    public String getBannerClassName(String key) {
        return getZAdClassName(key, "banner");
    }
}

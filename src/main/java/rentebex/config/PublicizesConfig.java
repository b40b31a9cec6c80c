package rentebex.config;

import org.json.JSONObject;

import rentebex.utils.Utils;

/**
 * 广告平台类名映射（assets/kengadv2.config）：平台标识 -> init、ad、video、banner 类名
 */
public class PublicizesConfig {
    private final JSONObject classes;

    public PublicizesConfig(String fileName) {
        classes = Utils.readConfig(fileName);
    }

    /**
     * 没有映射时为 null
     */
    public String getZAdClassName(String key, String type) {
        JSONObject platform = classes.optJSONObject(key);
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

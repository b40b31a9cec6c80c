/*
 * Read-only wrapper over one ad position's JSON parameters; a missing key yields the given
 * default.
 */
package rentebex.config;

import org.json.JSONObject;

public class AdParamsConfig {
    private final JSONObject params;

    public AdParamsConfig(JSONObject params) {
        this.params = params;
    }

    public String getParams(String key, String defaultValue) {
        return params.optString(key, defaultValue);
    }
}

package rentebex.config;

import org.json.JSONObject;

public class AdParmasConfig {
    private final JSONObject parmas;

    public AdParmasConfig(JSONObject parmas) {
        this.parmas = parmas;
    }

    public String getParmas(String key, String defaultValue) {
        return parmas.optString(key, defaultValue);
    }
}

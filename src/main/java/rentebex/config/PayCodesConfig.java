/*
 * Looks up products by pay code in a JSON object keyed by the code as text; code 5 reads key "5",
 * and an absent entry gives null.
 */
package rentebex.config;

import org.json.JSONObject;

import rentebex.data.ProductData;

public class PayCodesConfig {
    private final JSONObject codes;

    public PayCodesConfig(JSONObject codes) {
        this.codes = codes;
    }

    public ProductData getProductData(int payCode) {
        JSONObject item = codes.optJSONObject(String.valueOf(payCode));
        return item == null ? null : new ProductData(item.optString("name"), item.optDouble("price"));
    }
}

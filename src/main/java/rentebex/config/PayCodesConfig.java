package rentebex.config;

import org.json.JSONObject;

import rentebex.data.ProductData;

/**
 * 计费点：计费点 -> 名称、价格
 */
public class PayCodesConfig {
    private final JSONObject codes;

    public PayCodesConfig(JSONObject codes) {
        this.codes = codes;
    }

    /**
     * 未配置的计费点为 null
     */
    public ProductData getProductData(int payCode) {
        JSONObject item = codes.optJSONObject(String.valueOf(payCode));
        return item == null ? null : new ProductData(item.optString("name"), item.optDouble("price"));
    }
}

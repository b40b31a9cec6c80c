/*
 * Holds one ad plan as platform keys with integer weights, in config order, and picks a key at
 * random in proportion to its weight. Given a type, only keys whose configured class for that type
 * has an instance cached in PublicizesFactory take part; with no type every key does.
 */
package rentebex.config;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import rentebex.factorys.PublicizesFactory;
import rentebex.handler.PublicizesHandler;

/** An ad plan: platform key -> weight. */
public class PlansConfig {
    private static final Random random = new Random();

    private final Map<String, Integer> weights = new LinkedHashMap<>();

    public PlansConfig(JSONObject plan) {
        for (Iterator<String> it = plan.keys(); it.hasNext(); ) {
            String key = it.next();
            weights.put(key, plan.optInt(key));
        }
    }

    public String getWeightAdPlatformKey() {
        return getWeightAdPlatformKey(null);
    }

    public String getWeightAdPlatformKey(String type) {
        int total = 0;
        for (Map.Entry<String, Integer> item : weights.entrySet()) {
            if (isAvailable(item.getKey(), type)) {
                total += item.getValue();
            }
        }
        // No eligible key, or weights that sum to zero or less, means there is nothing to pick.
        if (total <= 0) {
            return null;
        }
        // Example: weights a=3, b=1 give total 4; r=2 drops to -1 at a, so a wins, while r=3 drops
        // to 0 at a and -1 at b, so b wins. a therefore wins three draws in four.
        int r = random.nextInt(total);
        for (Map.Entry<String, Integer> item : weights.entrySet()) {
            if (isAvailable(item.getKey(), type) && (r -= item.getValue()) < 0) {
                return item.getKey();
            }
        }
        return null;
    }

    public boolean isAvailable(String type) {
        return getWeightAdPlatformKey(type) != null;
    }

    private static boolean isAvailable(String key, String type) {
        return type == null || PublicizesFactory.getZAdFromClass(PublicizesHandler.getInstance().config.getZAdClassName(key, type)) != null;
    }

    @Override
    public String toString() {
        return weights.toString();
    }
}

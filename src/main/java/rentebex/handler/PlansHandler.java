/*
 * Parses the ad part of the SDK config once, at construction: the needLibs list, the named
 * weighted plans and the ad positions, each of which points to a plan by name.
 */
package rentebex.handler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rentebex.config.PlansConfig;
import rentebex.config.PointConfig;
import rentebex.utils.Utils;

/** The SDK config's ad part: needLibs, plans, ad points. */
public class PlansHandler {
    public String[] needLibs;

    private final Map<String, PlansConfig> plans = new HashMap<>();

    private final Map<String, PointConfig> points = new HashMap<>();

    public PlansHandler() {
        JSONObject config = Utils.getConfig();
        JSONArray libs = config.optJSONArray("needLibs");
        // Copies the JSON array in order; a non-string entry becomes its text form.
        needLibs = new String[libs.length()];
        for (int i = 0; i < needLibs.length; i++) {
            needLibs[i] = libs.optString(i);
        }
        // Plans are built before points because each point looks up its plan by name; a name with
        // no matching plan gives a point whose plan is null.
        JSONObject planList = config.optJSONObject("plans");
        for (Iterator<String> it = planList.keys(); it.hasNext(); ) {
            String name = it.next();
            plans.put(name, new PlansConfig(planList.optJSONObject(name)));
        }
        JSONObject pointList = config.optJSONObject("points");
        for (Iterator<String> it = pointList.keys(); it.hasNext(); ) {
            String adPos = it.next();
            JSONObject point = pointList.optJSONObject(adPos);
            points.put(adPos, new PointConfig(point.optString("type"), plans.get(point.optString("plan"))));
        }
    }

    /**
     * Null for an unknown ad position.
     */
    public PointConfig getPointConfig(String adPos) {
        return points.get(adPos);
    }

    public PlansConfig getPlanConfigByName(String name) {
        return plans.get(name);
    }
}

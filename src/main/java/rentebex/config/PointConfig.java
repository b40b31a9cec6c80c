/*
 * Ad position holding its plan, its type and a counter of show requests.
 */
package rentebex.config;

public class PointConfig {
    public PlansConfig plan;

    private final String type;

    private int count;

    public PointConfig(String type, PlansConfig plan) {
        this.type = type;
        this.plan = plan;
    }

    public String getType() {
        return type;
    }

    /**
     * Counts every call; with interval 3 only calls 3, 6 and 9 return true. The interval must be
     * nonzero.
     */
    public boolean canShow(int interval) {
        return ++count % interval == 0;
    }

    public int getCount() {
        return count;
    }
}

package rentebex.config;

/**
 * 广告位：类型、方案与调用次数
 */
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
     * 每次调用计数，每 interval 次可展示一次
     */
    public boolean canShow(int interval) {
        return ++count % interval == 0;
    }

    public int getCount() {
        return count;
    }
}

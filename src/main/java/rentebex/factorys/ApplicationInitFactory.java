package rentebex.factorys;

import rentebex.utils.ZLog;

/**
 * 运行广告平台的初始化类（类的静态初始化）
 */
public class ApplicationInitFactory {

    public static void initApplictionInitClass(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            ZLog.error("初始化类不存在：" + className);
        }
    }
}

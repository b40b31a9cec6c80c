/*
 * Loads a class by name so that its static initialisers run; a missing class is logged instead of
 * thrown.
 */
package rentebex.factorys;

import rentebex.utils.ZLog;

public class ApplicationInitFactory {

    public static void initApplicationInitClass(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            ZLog.error("初始化类不存在：" + className);
        }
    }
}

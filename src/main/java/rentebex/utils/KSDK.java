package rentebex.utils;

/**
 * SDK 全局状态
 */
public class KSDK {
    // 应用是否可调试（由 Utils.init 按 debuggable 设置）
    public static boolean isDebug = false;
}

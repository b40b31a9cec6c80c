package rentebex.modules;

/**
 * 广告实例的标记接口
 */
public interface ZAd {
}

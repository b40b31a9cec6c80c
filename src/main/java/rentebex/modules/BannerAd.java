package rentebex.modules;

/**
 * 横幅广告
 */
public abstract class BannerAd extends BaseAd {
}

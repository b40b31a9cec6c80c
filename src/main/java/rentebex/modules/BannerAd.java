/*
 * Abstract BaseAd subtype for banner ads that adds no members.
 */
package rentebex.modules;

public abstract class BannerAd extends BaseAd {
}

/*
 * Ad kind that creates separate displayable instances through createAd.
 */
package rentebex.modules;

public interface FlowAd extends ZAd {
    FlowDataAd createAd();
}

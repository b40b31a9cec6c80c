/*
 * Marker type for every ad object that PublicizesFactory caches.
 */
package rentebex.modules;

public interface ZAd {
}

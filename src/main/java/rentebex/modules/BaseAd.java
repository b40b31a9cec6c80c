/*
 * Ad base class with a loaded flag that subclasses set; onLoad runs when PublicizesFactory creates
 * the ad.
 */
package rentebex.modules;

public abstract class BaseAd implements ZAd {
    protected boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void onLoad();

    public abstract void onShow();

    public abstract void onClose();
}

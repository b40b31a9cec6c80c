package rentebex.modules;

/**
 * 可加载、展示、关闭的广告
 */
public abstract class BaseAd implements ZAd {
    protected boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void onLoad();

    public abstract void onShow();

    public abstract void onClose();
}

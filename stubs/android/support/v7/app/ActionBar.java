package android.support.v7.app;

/**
 * Stand-in for the support library's ActionBar (appcompat-v7 is not served here): passes the calls
 * on to the platform action bar.
 */
public class ActionBar {

    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    private final android.app.ActionBar platformActionBar;

    ActionBar(android.app.ActionBar platformActionBar) {
        this.platformActionBar = platformActionBar;
    }

    public void setDisplayOptions(int options) {
        platformActionBar.setDisplayOptions(options);
    }

    public void setCustomView(int resId) {
        platformActionBar.setCustomView(resId);
    }

    public void hide() {
        platformActionBar.hide();
    }
}

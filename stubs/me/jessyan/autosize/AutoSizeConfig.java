// Stand-in for AndroidAutoSize (me.jessyan:autosize): the settings the app makes, not applied
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {}

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    /**
     * These setters drop each flag; AndroidAutoSize's setters store and apply it.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) { return this; }

    public AutoSizeConfig setLog(boolean log) { return this; }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) { return this; }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) { return this; }
}

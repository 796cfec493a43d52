package unnamed;

/**
 * The app's ad settings. No ad ids are set, so every ad object stays empty and reports nothing
 * loaded; the exit ad runs while showExitAd is "YES".
 */
public class AdSettings {
    public static boolean adsEnabled = true;
    public static String facebookPlacementId = "";
    public static String admobAdUnitId = "";
    public static String showExitAd = "YES";
}

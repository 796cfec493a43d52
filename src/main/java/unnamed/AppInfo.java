/*
 * Immutable record of an app's package name, display label and icon, built by AppScanner for each
 * risky app and shown in the optimize screen's list.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String packageName;
    private String label;
    private Drawable icon;

    public AppInfo(String packageName,String label,Drawable icon){
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }
}

/*
 * Holds one app's package name, label, icon and preformatted size text, plus a numeric size that
 * is set apart from the constructor and is what ApplicationSizeComparator sorts on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppSizeInfo {
    private String packageName;
    private String label;
    private Drawable icon;
    /**
     * Stays 0 until setSize is called, so unset items sort as smallest.
     */
    private long size;
    private String sizeText;
    public AppSizeInfo(String packageName,String label,Drawable icon,String sizeText){
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.sizeText = sizeText;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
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
    public String getSizeText(){
        return this.sizeText;
    }
}

/*
 * Holds the icon and two texts of one permission row, built by AppDetailPresenter.loadPermissions
 * and shown through PermissionAdapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class PermissionItem {
    private String label;
    private Drawable icon;
    private String description;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

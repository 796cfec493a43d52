package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Shows an app's icon and details, its size, and its permission list.
 */
public interface AppDetailView {
	void showAppInfo(Drawable icon, String name, String version,
			String date);

	void showSize(String size);

	void showPermissions(PermissionAdapter adapter);
}

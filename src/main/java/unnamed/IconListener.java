package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Overloads let callers pass full icon details, package details only, or an ItemInfo.
 */
public interface IconListener {
	void onIconSelected(Drawable d, String packageName, String badgeDetails,
			String packageDetails);

	void onIconSelected(String packageDetails);

	void onIconSelected(ItemInfo info);
}

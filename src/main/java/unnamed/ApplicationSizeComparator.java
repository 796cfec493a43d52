/*
 * Orders AppSizeInfo items by their numeric size, largest first.
 */
package unnamed;

import java.util.Comparator;

public class ApplicationSizeComparator implements Comparator {
    @Override
    public int compare(Object item1, Object item2) {
        // As a raw Comparator, it casts both arguments, so any other type throws
        // ClassCastException.
        AppSizeInfo appItem1 = (AppSizeInfo) item1;
        AppSizeInfo appItem2 = (AppSizeInfo) item2;
        return compareSizes(appItem1, appItem2);
    }
    // sort by largest first
    public int compareSizes(AppSizeInfo item1, AppSizeInfo item2) {
        long lSize1 = item1.getSize();
        long lSize2 = item2.getSize();


        // Sizes 10 and 5 give -1, so 10 is placed before 5; equal sizes give 0.
        if (lSize1 > lSize2) {
            return -1;
        } else if (lSize1 == lSize2) {
            return 0;
        } else {
            return 1;
        }
    }
}

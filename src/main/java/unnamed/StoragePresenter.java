/*
 * Collects the on-disk size of each filtered installed app, shows the larger ones, and shows used
 * and free storage. scanPackages counts the packages to wait for, starts a one-second poll and
 * launches an AsyncTask. That task asks PackageManager for each package's size through reflection,
 * and each answer arrives in a PackageSizeObserver that appends an entry to appSizes. The poll
 * compares the list size with pendingCount and, once they match, filters, sorts, hands an adapter
 * to the view and dismisses the progress dialog. appSizes and pendingCount are shared across
 * threads and are guarded by the list's lock.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import anti.virus.virusprotector.copper.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoragePresenter {

    private ProgressDialog progressDialog;

    private int pendingCount;

    private ArrayList<AppSizeInfo> appSizes;

    private float[] storageSizes;

    private StorageView callback;

    private MemoryInfoProvider storageReader;

    private Handler handler;

    private Activity activity;

    private AppStorageAdapter adapter;

    public StoragePresenter(Activity activity, StorageView callback) {
        this.activity = activity;
        this.callback = callback;
        storageReader = new MemoryInfoProvider(activity);
        storageSizes = storageReader.getMemoryInfo();
        storageSizes = new float[3];
        appSizes = new ArrayList<AppSizeInfo>();
    }

    private void scheduleRefresh() {
        // handler is created in scanPackages, so this must not run before scanPackages has been
        // called.
        handler.postDelayed(refreshTask, 1000);
    }

    public Runnable refreshTask = new StorageRefreshRunnable();

    // Polls until every package has reported its size, then drops the small ones and shows the list
    class StorageRefreshRunnable implements Runnable {

        @Override
        public void run() {
            // Completion needs exactly one added entry per counted package. A package whose
            // lookup or callback fails is taken off pendingCount, so the poll still completes.
            // The callbacks arrive on binder threads, so the list and count are read under its lock.
            boolean complete;
            synchronized (appSizes) {
                complete = appSizes.size() == pendingCount;
            }
            if (complete) {
                // The loop walks backwards so that removing an entry does not shift the entries
                // still to be visited.
                for (int i = appSizes.size() - 1; i >= 0; i--) {
                    // The size text holds whole megabytes truncated by integer division, so this
                    // drops every app under 9 MB. For example, 8.9 MB reads "8 MB" and is removed,
                    // while 9.2 MB reads "9 MB" and stays.
                    if (appSizes.get(i).getSizeText().equals("0 MB")
                            || appSizes.get(i).getSizeText().equals("1 MB")
                            || appSizes.get(i).getSizeText().equals("2 MB")
                            || appSizes.get(i).getSizeText().equals("3 MB")
                            || appSizes.get(i).getSizeText().equals("4 MB")
                            || appSizes.get(i).getSizeText().equals("5 MB")
                            || appSizes.get(i).getSizeText().equals("6 MB")
                            || appSizes.get(i).getSizeText().equals("7 MB")
                            || appSizes.get(i).getSizeText().equals("8 MB")
                            || appSizes.get(i).getSizeText().equals("0"))
                        appSizes.remove(i);
                }
                Collections.sort(appSizes, new ApplicationSizeComparator());
                adapter = new AppStorageAdapter(activity, R.layout.ite_app_usage_storage, appSizes);
                // The count in the header is taken after filtering, so it matches the rows shown.
                callback.showApps(adapter, activity.getString(R.string.storage_app_user_install, appSizes.size()));
                try {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // This run does not reschedule itself on this branch, so polling ends here
                    // either way.
                    handler.removeCallbacks(refreshTask);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else
                scheduleRefresh();
        }
    }

    public void updateStorage() {
        // Sizes are re-read on every call; index 0 feeds the used text, index 1 the free text and
        // index 2 the divisor.
        storageSizes = storageReader.getMemoryInfo();
        callback.showStorage(activity.getString(R.string.storage_memory_used, storageSizes[0] + " GB"),
                activity.getString(R.string.storage_memory_free, storageSizes[1] + " GB"), (int) ((int) storageSizes[0] * 100 / storageSizes[2]));
    }

    public void scanPackages() {
        List<ApplicationInfo> packages = AppUtils.getFilteredInstalledApps(activity);
        PackageManager packageManager = activity.getPackageManager();
        // Only packages that still resolve are counted as awaited.
        pendingCount = 0;
        for (int i = 0; i < packages.size(); ++i) {
            try {
                packageManager.getPackageInfo(packages.get(i).packageName, 0);
                ++pendingCount;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The handler is bound to the calling thread's looper, so each poll runs on that thread.
        handler = new Handler();
        scheduleRefresh();

        ArrayList<String> arrayListPackage = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            arrayListPackage.add(packages.get(i).packageName);
        }

        // The list is cleared before the task starts so that entries from an earlier scan do not
        // count toward completion; the first poll is a second away.
        appSizes.clear();
        SizeScanTask task = new SizeScanTask(activity, arrayListPackage, appSizes);
        // The array argument is ignored downstream; computeSizes uses the list given to the task's
        // constructor.
        task.execute(new ArrayList[]{arrayListPackage});
    }

    public void queryPackageSizes(ArrayList<String> arrayList, Activity context, ArrayList<AppSizeInfo> appSizeInfos) {

        // Each request only starts the lookup; results come later on binder threads, so this
        // method returns before any size is known.
        PackageManager pm = context.getPackageManager();

        for (int i = 0; i < arrayList.size(); i++) {

            try {

                // getPackageSizeInfo is not public API, so it is called by reflection
                Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo",
                        String.class, IPackageStatsObserver.class);
                // One observer is created per package. Its result arrives later through onGetStatsCompleted
                // and is appended to the shared list.
                getPackageSizeInfo.invoke(pm, arrayList.get(i), new PackageSizeObserver(arrayList.get(i), context, appSizeInfos));
            } catch (Exception e) {
                synchronized (appSizeInfos) {
                    pendingCount--;
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the package name, because the size callback carries no name used here and the entry is
     * built by looking the package up again.
     */
    class PackageSizeObserver extends IPackageStatsObserver.Stub {
        Activity activity;
        ArrayList<AppSizeInfo> appSizeInfos;
        String packageName;
        PackageManager packageManager;

        public PackageSizeObserver(String packageName, Activity activity, ArrayList<AppSizeInfo> appSizeInfos) {
            this.activity = activity;
            this.packageName = packageName;
            packageManager = activity.getPackageManager();
            this.appSizeInfos = appSizeInfos;
        }

        @Override
        public void onGetStatsCompleted(PackageStats packageStats, boolean succeed)
                throws RemoteException {
            try {
                // If the package no longer resolves or has no stats, the exception is printed, no
                // entry is added and the package is no longer awaited.
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_PERMISSIONS);
                packageManager.getPackageInfo(packageName, 0);
                String packageName = info.packageName;
                String appName = packageManager.getApplicationLabel(info).toString();
                Drawable icon = packageManager.getApplicationIcon(info);
                // Eight PackageStats byte counts are summed, then divided by 1024 twice with
                // integer division; for example, 5,767,168 bytes gives "5 MB".
                String sizeText = ((packageStats.externalDataSize + packageStats.externalMediaSize + packageStats.externalCacheSize
                        + packageStats.externalCodeSize + packageStats.externalObbSize + packageStats.codeSize + packageStats.dataSize + packageStats.cacheSize) / 1024 / 1024 + " MB");

                AppSizeInfo appSizeInfo = new AppSizeInfo(packageName, appName, icon, sizeText);
                long totalBytes = (packageStats.externalDataSize + packageStats.externalMediaSize + packageStats.externalCacheSize
                        + packageStats.externalCodeSize + packageStats.externalObbSize + packageStats.codeSize + packageStats.dataSize + packageStats.cacheSize);
                appSizeInfo.setSize(totalBytes);
                // The entry is added under the same lock the poll uses to compare the list size
                // with pendingCount.
                synchronized (appSizeInfos) {
                    appSizeInfos.add(appSizeInfo);
                }
                Log.d("bbbb", "size: " + appSizeInfos.size() + "-" + pendingCount + "-" + sizeText);
            } catch (Exception e) {
                synchronized (appSizeInfos) {
                    pendingCount--;
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs queryPackageSizes off the main thread. computeSizes returns null, so onPostExecute
     * hands null to showResults, which only calls the superclass method.
     */
    class SizeScanTask extends AsyncTask {

        ArrayList<String> arrayList;
        ArrayList<AppSizeInfo> appSizeInfos;
        Activity activity;

        public SizeScanTask(Activity activity, ArrayList<String> list, ArrayList<AppSizeInfo> appSizeInfos) {
            this.activity = activity;
            this.arrayList = list;
            this.appSizeInfos = appSizeInfos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return computeSizes((ArrayList[]) params);
        }

        /**
         * The varargs parameter is not read; the task's fields supply the names and the target
         * list.
         */
        protected ArrayList<AppSizeInfo> computeSizes(ArrayList<String>... pair)
        {
            queryPackageSizes(arrayList, activity, appSizeInfos);

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            showResults((ArrayList<AppSizeInfo>) result);
        }

        protected void showResults(ArrayList<AppSizeInfo> result) {

            super.onPostExecute(result);
        }
    }
}

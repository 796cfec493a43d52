/*
 * Each scan takes installed apps from AppUtils.getFilteredInstalledApps, loads each package's
 * permissions through PackageManager, and drops system apps before matching. getRiskApps collects
 * every match and then removes whitelisted ones in a second pass. hasRiskyApp stops at the first
 * match not in the whitelist. The whitelist methods pass straight through to a WhitelistDbHelper
 * created with the scanner, which opens and closes its database on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds installed non-system apps that request any permission from
 * AppUtils.getImportantPermissions, minus whitelisted packages.
 */
public class AppScanner {
    /**
     * Overwritten by each scan with the latest list from AppUtils.
     */
    private List<ApplicationInfo> installedApps;
    private WhitelistDbHelper whitelistDb;
    private Activity activity;
    public AppScanner(Activity activity){
        this.activity = activity;
        this.whitelistDb = new WhitelistDbHelper(activity);
    }
    /**
     * Reads the whole whitelist from the database on every call and compares package names one by
     * one; an empty whitelist gives false.
     */
    public boolean isWhitelisted(AppInfo app){
        ArrayList<WhitelistEntry> whitelist = this.whitelistDb.getWhitelist();
        boolean isWhitelisted = false;
        if(whitelist.size()>0){
            for(int i=0;i<whitelist.size();i++){
                if(whitelist.get(i).getPackageName().equals(app.getPackageName())){
                    isWhitelisted = true;
                    break;
                }
            }

        }
        return isWhitelisted;
    }
    public ArrayList<WhitelistEntry> getWhitelist(){
        return this.whitelistDb.getWhitelist();
    }
    public void removeFromWhitelist(WhitelistEntry whitelistEntry){
        this.whitelistDb.removeFromWhitelist(whitelistEntry);
    }
    public void addToWhitelist(WhitelistEntry whitelistEntry){
        this.whitelistDb.addToWhitelist(whitelistEntry);
    }
    public ArrayList<AppInfo> getRiskApps(){
        // Only its size is used below: an empty whitelist skips the per-app checks.
        ArrayList<WhitelistEntry> whitelistEntries = new WhitelistDbHelper(activity).getWhitelist();
        ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();
        try{
            String[] importantPermissions = AppUtils.getImportantPermissions(activity);
            PackageManager pm = this.activity.getPackageManager();
            installedApps = AppUtils.getFilteredInstalledApps(activity);
            for(int i=0;i<installedApps.size();i++){
                // A failure for a single package is printed and that package is skipped, so the
                // scan goes on.
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(installedApps.get(i).packageName, PackageManager.GET_PERMISSIONS);

                    if(!AppUtils.isSystemApp(packageInfo)) {
                        String[] requestedPermissions = packageInfo.requestedPermissions;
                        boolean hasRiskyPermission = false;
                        if (requestedPermissions != null) {
                            // The hasRiskyPermission condition ends the outer loop once a match is
                            // found, and the break ends the inner one.
                            for (int j = 0; j < importantPermissions.length && !hasRiskyPermission; j++) {
                                for (String rPermission : requestedPermissions) {
                                    if (importantPermissions[j].equals(rPermission)) {
                                        hasRiskyPermission = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if(hasRiskyPermission) {
                            AppInfo app = new AppInfo(packageInfo.packageName,pm.getApplicationLabel(installedApps.get(i)).toString(),pm.getApplicationIcon(installedApps.get(i)));
                            appInfos.add(app);
                        }
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
            // Slots start at -1, so unused slots match no list index; for example, five risky apps
            // with indices 1 and 3 whitelisted give [1, 3, -1, -1, -1].
            int[] whitelisted = new int[appInfos.size()];
            for(int i=0;i<whitelisted.length;i++){
                whitelisted[i] = -1;
            }
            int w=0;
            if(whitelistEntries.size()>0){
                for(int i=0;i<appInfos.size();i++){
                    // isWhitelisted reads the database again for each app.
                    if(isWhitelisted(appInfos.get(i))){
                        whitelisted[w] = i;
                        w++;
                    }
                }
            }
            if(whitelisted.length>0){
                // Removing from the highest index down keeps lower indices valid: in the example,
                // index 3 goes first, and index 1 still points at the same app afterwards.
                for(int i=appInfos.size()-1;i>=0;i--){
                    for(int k=whitelisted.length-1;k>=0;k--){
                        if(i == whitelisted[k]){
                            appInfos.remove(i);
                        }
                    }
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return appInfos;
    }
    /**
     * Uses the same matching as getRiskApps but returns true at the first non-system app with an
     * important permission whose package is not whitelisted, and false if none is found; only
     * NameNotFoundException is caught per package, so other exceptions reach the caller.
     */
    public boolean hasRiskyApp(){
        ArrayList<WhitelistEntry> whitelistEntries = new WhitelistDbHelper(activity).getWhitelist();
        ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();
        String[] importantPermissions = AppUtils.getImportantPermissions(activity);

        PackageManager pm = this.activity.getPackageManager();
        installedApps = AppUtils.getFilteredInstalledApps(activity);
        for(int i=0;i<installedApps.size();i++){
            try {
                PackageInfo packageInfo = pm.getPackageInfo(installedApps.get(i).packageName, PackageManager.GET_PERMISSIONS);

                if(!AppUtils.isSystemApp(packageInfo)) {
                    String[] requestedPermissions = packageInfo.requestedPermissions;
                    boolean hasRiskyPermission = false;
                    if (requestedPermissions != null) {

                        for (int j = 0; j < importantPermissions.length && !hasRiskyPermission; j++) {
                            for (String rPermission : requestedPermissions) {
                                if (importantPermissions[j].equals(rPermission)) {
                                    hasRiskyPermission = true;
                                    break;
                                }
                            }
                        }
                    }
                    if(hasRiskyPermission) {
                        String packageName = packageInfo.packageName;
                        // true while the package has not been found in the whitelist
                        boolean isWhite = true;
                        for(int  j=0;j<whitelistEntries.size()&&isWhite;j++) {
                            if(packageName.equals(whitelistEntries.get(j).getPackageName())){
                                isWhite = false;
                            }
                        }
                        if(isWhite) {
                            return true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}

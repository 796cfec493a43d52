/*
 * Lists risky apps for a detail screen. loadRiskApps takes the list from AppScanner, wraps it in
 * an AppOptimizeAdapter, and hands it to the view with a count text. openAppDetail indexes that
 * same list, so loadRiskApps must run first; until then the list is empty and get throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import anti.virus.virusprotector.copper.R;
import anti.virus.virusprotector.copper.View.Optimize.ChiTietUngDungActivity;
import anti.virus.virusprotector.copper.View.Optimize.HieuUngDanhSachUngDungTrangActivity;

import java.util.ArrayList;

public class OptimizeDetailPresenter {
    private Activity activity;
    private AppOptimizeAdapter riskAppsAdapter;
    private OptimizeDetailView view;
    private AppScanner scanner;
    private ArrayList<AppInfo> riskApps;
    public OptimizeDetailPresenter(Activity activity,OptimizeDetailView view){
        riskApps = new ArrayList<AppInfo>();
        this.activity = activity;
        this.view = view;
        scanner = new AppScanner(activity);
    }
    public void loadRiskApps(){
        riskApps = scanner.getRiskApps();
        riskAppsAdapter = new AppOptimizeAdapter(activity,R.layout.ite_app_optimize,riskApps);
        view.showRiskApps(riskAppsAdapter,activity.getString(R.string.optimize_number_app_risk,riskApps.size()));
    }
    public void openRiskAppsScreen(){
        activity.startActivity(new Intent(activity, HieuUngDanhSachUngDungTrangActivity.class));
        // Finishing removes this screen from the back stack.
        activity.finish();
    }
    public void openAppDetail(int i){
        Intent intent = new Intent(activity, ChiTietUngDungActivity.class);
        // Position i must match the adapter's row; the detail screen receives the package name
        // under "id_app_detail".
        intent.putExtra("id_app_detail",riskApps.get(i).getPackageName());
        activity.startActivity(intent);
    }
}

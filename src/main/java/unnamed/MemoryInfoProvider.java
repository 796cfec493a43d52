package unnamed;

import android.app.Activity;

public class MemoryInfoProvider {
    private Activity activity;
    public MemoryInfoProvider(Activity activity){
        this.activity = activity;
    }
    /**
     * Returns [used, available, total], each being AppUtils storage bytes divided by 1024³
     * and rounded to two decimals. Used is taken from unrounded values. Example: total 12.3456,
     * available 4.0012 gives 8.34, 4.0, 12.35.
     */
    public float[] getMemoryInfo(){
        float[] memoInfo = new float[3];
        float availableRamSpace = AppUtils.getAvailableStorage()/1024f/1024f/1024f;
        float totalRamSpace = AppUtils.getTotalStorage()/1024f/1024f/1024f;
        float availableRamSpaceGB = Math.round(availableRamSpace*100f)/100f;
        float totalRamSpaceGB = Math.round(totalRamSpace*100f)/100f;
        float usedRam = totalRamSpace-availableRamSpace;
        memoInfo[0] = Math.round(usedRam * 100f) / 100f;
        memoInfo[1] = availableRamSpaceGB;
        memoInfo[2] = totalRamSpaceGB;
        return memoInfo;
    }
}

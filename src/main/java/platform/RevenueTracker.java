package platform;

import utils.Prefs;

import com.nf.util.NFBundle;

import analytics.AnalyticsAdapter;

/**
 * Revenue settings and tracker. When on (lib_revenue_enabled 1), small revenues add up per name
 * and are logged as NAME_001 with the total once it reaches 0.01, then the total restarts.
 */
public class RevenueTracker {
    public boolean isEnabled() {
        return PlatformManager.getConfig().getInt("lib_revenue_enabled") == 1;
    }

    public void addRevenue(String name, double value) {
        String key = "revenue_" + name;
        float total = (float) (value + Prefs.getFloat(key, 0f));
        if (total >= 0.01D) {
            AnalyticsAdapter analytics = PlatformManager.getEventAnalysis();
            if (analytics != null) {
                NFBundle bundle = NFBundle.obtain();
                bundle.addValue("value", String.valueOf(total));
                bundle.addValue("currency", "USD");
                analytics.logBundleEvent(name + "_001", bundle);
                bundle.recycle();
            }
            Prefs.putFloat(key, 0f);
        } else {
            Prefs.putFloat(key, total);
        }
    }
}

package platform;

import utils.Prefs;

import analytics.AnalyticsAdapter;

/**
 * Counts finished levels and keeps the count as an analytics user property.
 */
public class LevelManager {
    public static final String LEVEL_END_COUNT = "level_end_count";

    public void onLevelEnd() {
        int count = Prefs.getInt(LEVEL_END_COUNT, 0) + 1;
        Prefs.putInt(LEVEL_END_COUNT, count);
        AnalyticsAdapter analytics = PlatformManager.getEventAnalysis();
        if (analytics != null) analytics.setUserProperty(LEVEL_END_COUNT, String.valueOf(count));
    }
}

package platform;

import android.content.Context;

/**
 * The lib config: string resources of the app named as the keys (res/values/nf_config.xml).
 */
public class LibConfig {
    private Context mContext;

    void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        if (mContext == null) return "";
        int id = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
        return id != 0 ? mContext.getString(id) : "";
    }

    /**
     * 0 when the key is absent or not a number.
     */
    public int getInt(String key) {
        try {
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

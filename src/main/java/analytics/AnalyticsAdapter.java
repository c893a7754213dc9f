/*
 * Base class for analytics modules. Subclasses log ad impressions, user properties, and plain or
 * bundled events. loadXmlConfig turns an XML resource of key and value elements into the defaults
 * handed to ConfigUtil.
 */
package analytics;

import android.content.res.XmlResourceParser;

import utils.Logger;

import com.nf.ad.AdInfo;
import com.nf.adapter.BaseAdapter;
import com.nf.util.NFBundle;

import config.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import callback.AnalyticsCallback;

public abstract class AnalyticsAdapter extends BaseAdapter {
    public static AnalyticsCallback callback;
    protected int timeout;
    protected boolean initialized;

    /**
     * Reads a remote-config defaults xml (defaultsMap of entry key/value pairs) into the config
     * store.
     */
    protected void loadXmlConfig(int xmlRes) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = mActivity.getResources().getXml(xmlRes)) {
            String tag = null;
            String key = null;
            // Walks the parser events in order. tag holds the open element, so only text directly
            // inside key or value is read, and an end tag clears it so whitespace between elements
            // is skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value") && key != null) {
                        defaults.put(key, parser.getText().trim());
                        key = null;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and any pairs read before the failure are still stored as
            // defaults.
            Logger.error("nf_common_lib", "loadXmlConfig ", e.toString());
        }
        ConfigUtil.putDefaults(defaults);
    }

    public abstract void logAdImpression(AdInfo info);

    public abstract void setUserProperty(String key, String value);

    public abstract void logSimpleEvent(String eventName);

    public abstract void logBundleEvent(String eventName, NFBundle bundle);
}

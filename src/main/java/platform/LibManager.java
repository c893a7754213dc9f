package platform;

import com.nf.ad.AdBase;
import com.nf.adapter.BaseAdapter;

import data.EventData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pay.PayPlatform;

/**
 * The one registry of modules, libraries and SDK adapters alike, by name.
 */
public class LibManager {
    private final Map<String, BaseAdapter> mLibs = new LinkedHashMap<>();

    public synchronized void register(String name, BaseAdapter lib) {
        mLibs.put(name, lib);
    }

    public synchronized BaseAdapter getLib(String name) {
        return mLibs.get(name);
    }

    public AdBase getAdBase(String name) {
        BaseAdapter lib = getLib(name);
        return lib instanceof AdBase ? (AdBase) lib : null;
    }

    /**
     * The registered billing module, or null.
     */
    public synchronized PayPlatform getPayPlatform() {
        for (BaseAdapter lib : mLibs.values()) {
            if (lib instanceof PayPlatform) return (PayPlatform) lib;
        }
        return null;
    }

    synchronized List<BaseAdapter> getAdapters() {
        return new ArrayList<>(mLibs.values());
    }

    /**
     * Hands the event to every registered module.
     */
    public void sendEvent(EventData data) {
        for (BaseAdapter lib : getAdapters()) {
            lib.onEvent(data);
        }
    }
}

package com.nf.event;

import com.nf.util.NFBundle;

import org.json.JSONObject;

import pool.Poolable;

/**
 * One message on the NFNotification bus: the subscription key, the event type and up to four
 * values. Events are pooled, so a handler must not keep one after it returns.
 */
public class NFEvent extends Poolable {
    public String mEventName;
    public String mType;
    private Object[] mValues = new Object[0];

    public NFEvent() {
    }

    public NFEvent(String key, String type) {
        mEventName = key;
        mType = type;
    }

    public void reset(String key, String type, Object... params) {
        mEventName = key;
        mType = type;
        mValues = params != null ? params : new Object[0];
    }

    public void resetData(String key, String type, String str0, JSONObject obj1) {
        reset(key, type, str0, obj1);
    }

    public void resetData(String key, String type, String str0, NFBundle obj1) {
        reset(key, type, str0, obj1);
    }

    /**
     * Trailing nulls are the overloads' padding, not values, so they are not counted.
     */
    public void resetData(String key, String type, Object obj0, Object obj1, Object obj2, Object obj3) {
        Object[] values = new Object[]{obj0, obj1, obj2, obj3};
        int count = values.length;
        while (count > 0 && values[count - 1] == null) count--;
        Object[] given = new Object[count];
        System.arraycopy(values, 0, given, 0, count);
        reset(key, type, given);
    }

    public int getCount() {
        return mValues.length;
    }

    public Object getObject(int index) {
        return index < mValues.length ? mValues[index] : null;
    }

    public Object getObject() {
        return getObject(0);
    }

    public String getString(int index) {
        Object value = getObject(index);
        return value != null ? value.toString() : null;
    }

    public String getString() {
        return getString(0);
    }

    public void clean() {
        mEventName = null;
        mType = null;
        mValues = new Object[0];
    }

    @Override
    public void Clear() {
        clean();
    }
}

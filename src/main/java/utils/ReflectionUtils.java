package utils;

import android.app.Activity;

import com.nf.adapter.BaseAdapter;

import java.lang.reflect.Method;

/**
 * Builds objects by reflection, for pools and for adapters that a build may leave out.
 */
public class ReflectionUtils {
    public static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Calls the class's static methodName() for its adapter and inits it. Null when the class is
     * not in this build.
     */
    public static BaseAdapter createAdapter(String className, String methodName, Activity activity) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName);
            BaseAdapter adapter = (BaseAdapter) method.invoke(null);
            adapter.Init(activity);
            return adapter;
        } catch (ClassNotFoundException e) {
            Logger.info(Logger.TAG, "createAdapter no class ", className);
            return null;
        } catch (ReflectiveOperationException e) {
            Logger.error(Logger.TAG, "createAdapter ", className, " ", e.toString());
            return null;
        }
    }
}

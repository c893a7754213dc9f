package com.nf.event;

import utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a handler method by name. The method takes one NFEvent and may be private; it is looked
 * up in the target's class and then its superclasses.
 */
public class NFEventHandler {
    private final Object mTarget;
    private final Method mMethod;

    public NFEventHandler(Object target, String methodName) {
        mTarget = target;
        mMethod = findMethod(target.getClass(), methodName);
    }

    private static Method findMethod(Class<?> type, String methodName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, NFEvent.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // try the superclass
            }
        }
        throw new IllegalArgumentException("no handler " + methodName + "(NFEvent) in " + type.getName());
    }

    public void handleEvent(NFEvent event) {
        getHandleEvent(event);
    }

    /**
     * What the handler returns; null when it throws, which is logged.
     */
    public Object getHandleEvent(NFEvent event) {
        try {
            return mMethod.invoke(mTarget, event);
        } catch (InvocationTargetException e) {
            Logger.error("nf_common_lib_notification", "handler ", mMethod.getName(), " threw ", String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            Logger.error("nf_common_lib_notification", "handler ", mMethod.getName(), " ", e.toString());
        }
        return null;
    }
}

/*
 * Declares a lock check that takes an application context and a config listener, and answers for
 * each activity whether it is locked.
 */
package com.smart.libsticker.config;

import android.app.Activity;
import android.content.Context;

public interface LockManager {

    public void init(Context appcontext);

    public void setConfig(ConfigListener config);

    public boolean isLocked(Activity activity);

    public static interface ConfigListener {

    }

}

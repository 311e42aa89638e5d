/*
 * Application subclass whose onCreate, after the platform setup, runs initTemplateLibrary, an
 * initialization hook with an empty body.
 */
package com.galmetra.libbecommoncollage.application;

import android.app.Application;

public class LibTemplateApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        initTemplateLibrary();
    }

    private void initTemplateLibrary() {
    }
}

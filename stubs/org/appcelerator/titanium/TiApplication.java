/*
 * Stand-in for the Titanium runtime, which no registry serves: only the members this app calls.
 */
package org.appcelerator.titanium;

import android.app.Application;

/**
 * The runtime's application: the app's own subclass sets appInfo in onCreate.
 */
public class TiApplication
        extends Application
{
    private static TiApplication instance;

    protected ITiAppInfo appInfo;

    /**
     * The running application, or null before one has been created.
     */
    public static TiApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    public ITiAppInfo getAppInfo()
    {
        return appInfo;
    }
}

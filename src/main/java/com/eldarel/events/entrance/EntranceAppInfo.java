/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Every getter returns a hard-coded constant, so changing identity, version or display settings
 * means editing these literals directly.
 */
package com.eldarel.events.entrance;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class EntranceAppInfo
        implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    public EntranceAppInfo(TiApplication app)
    {
    }

    /**
     * Reports a production deployment; the value is a literal, not read from build configuration.
     */
    public String getDeployType()
    {
        return "production";
    }

    public String getId()
    {
        return "com.northwind.events.entrance";
    }

    public String getName()
    {
        return "Entrance";
    }

    public String getVersion()
    {
        return "1.14.0";
    }

    public String getPublisher()
    {
        return "Northwind";
    }

    public String getUrl()
    {
        return "http://www.northwind.example";
    }

    public String getCopyright()
    {
        return "2019 by Northwind";
    }

    public String getDescription()
    {
        return "Events entrance management";
    }

    public String getIcon()
    {
        return "appicon.png";
    }

    public boolean isAnalyticsEnabled()
    {
        return true;
    }

    public String getGUID()
    {
        return "00000000-0000-0000-0000-000000000000";
    }

    /**
     * Fixed to false, so this metadata never declares the app fullscreen.
     */
    public boolean isFullscreen()
    {
        return false;
    }

    public String getBuildType()
    {
        return "";
    }
}

/*
 * Stand-in for the Titanium runtime, which no registry serves: only the members this app calls.
 */
package org.appcelerator.titanium;

/**
 * The app's metadata, as the runtime reads it.
 */
public interface ITiAppInfo
{
    String getDeployType();

    String getId();

    String getName();

    String getVersion();

    String getPublisher();

    String getUrl();

    String getCopyright();

    String getDescription();

    String getIcon();

    boolean isAnalyticsEnabled();

    String getGUID();

    boolean isFullscreen();

    String getBuildType();
}

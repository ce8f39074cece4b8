/*
 * Stand-in for the Titanium runtime, which no registry serves: only the members this app calls.
 */
package org.appcelerator.kroll.util;

import java.io.InputStream;
import java.util.Collection;

/**
 * The runtime reads the app's scripts through here, from the AssetCrypt that the app set.
 */
public final class KrollAssetHelper
{
    public interface AssetCrypt
    {
        InputStream openAsset(String path);

        String readAsset(String path);

        Collection<String> getAssetPaths();
    }

    private static AssetCrypt assetCrypt;

    private KrollAssetHelper()
    {
    }

    public static void setAssetCrypt(AssetCrypt crypt)
    {
        assetCrypt = crypt;
    }

    public static InputStream openAsset(String path)
    {
        return assetCrypt.openAsset(path);
    }

    public static String readAsset(String path)
    {
        // Here a missing AssetCrypt throws, and a null result is handed back as it is; the runtime
        // instead falls back to the plain packaged asset.
        return assetCrypt.readAsset(path);
    }

    public static Collection<String> getAssetPaths()
    {
        return assetCrypt.getAssetPaths();
    }
}

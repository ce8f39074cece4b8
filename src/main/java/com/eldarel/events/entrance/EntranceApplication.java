/*
 * On start, records the app's metadata for the runtime and routes every asset read the runtime
 * makes through AssetCryptImpl.
 */
package com.eldarel.events.entrance;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Hands the app's metadata and its asset reader to the runtime.
 */
public final class EntranceApplication
        extends TiApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        appInfo = new EntranceAppInfo(this);
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
    }
}

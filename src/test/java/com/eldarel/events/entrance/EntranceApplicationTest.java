/*
 * Reads back what EntranceApplication set up in onCreate, through the entry points the runtime
 * uses: the metadata from TiApplication.getAppInfo and the scripts from KrollAssetHelper.
 * Robolectric runs that onCreate before each test, so both static hooks are already filled when
 * the assertions run.
 */
package com.eldarel.events.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the application hands the runtime: its metadata and its scripts.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceApplicationTest
{
    @Test
    public void reportsAppInfo()
    {
        ITiAppInfo info = TiApplication.getInstance().getAppInfo();

        assertEquals("production", info.getDeployType());
        assertEquals("com.northwind.events.entrance", info.getId());
        assertEquals("Entrance", info.getName());
        assertEquals("1.14.0", info.getVersion());
    }

    @Test
    public void servesAssetsByRange() throws Exception
    {
        // The path count and the byte and character lengths below come from the packaged assets,
        // so they must change whenever a script is added, removed or edited.
        assertEquals(72, KrollAssetHelper.getAssetPaths().size());
        assertTrue(KrollAssetHelper.getAssetPaths().contains("alloy/controllers/index.js"));

        try (InputStream in = KrollAssetHelper.openAsset("app.js")) {
            assertEquals(2304, in.readAllBytes().length);
        }
        assertEquals(16, KrollAssetHelper.readAsset("ti.internal/bootstrap.json").length());

        // An unknown path gives null from both calls rather than throwing.
        assertNull(KrollAssetHelper.openAsset("missing.js"));
        assertNull(KrollAssetHelper.readAsset("missing.js"));
    }
}

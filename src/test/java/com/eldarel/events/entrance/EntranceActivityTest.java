/*
 * Drives EntranceActivity through its full lifecycle with Robolectric, which first creates the
 * application class the manifest declares, then checks that this application is
 * EntranceApplication and is the one the activity holds.
 */
package com.eldarel.events.entrance;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches the app from its manifest, as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest
{
    @Test
    public void launchesThroughEntranceApplication()
    {
        EntranceActivity activity = Robolectric.buildActivity(EntranceActivity.class).setup().get();

        assertTrue(activity.isResumed());
        // TiApplication's instance is set only in its onCreate, so finding an EntranceApplication
        // here shows that the app's onCreate ran.
        assertSame(EntranceApplication.class, TiApplication.getInstance().getClass());
        assertSame(TiApplication.getInstance(), activity.getApplication());
    }
}

/*
 * Launch activity that takes all startup behavior from TiRootActivity unchanged.
 */
package com.eldarel.events.entrance;

import org.appcelerator.titanium.TiRootActivity;

public final class EntranceActivity
        extends TiRootActivity
{
}

/*
 * Stand-in for the Titanium runtime, which no registry serves. The real activity starts the
 * JavaScript engine, which is not rebuilt here; this one is a plain Activity.
 */
package org.appcelerator.titanium;

import android.app.Activity;

public class TiRootActivity
        extends Activity
{
}

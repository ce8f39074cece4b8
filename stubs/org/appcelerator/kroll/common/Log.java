/*
 * Stand-in for the Titanium runtime, which no registry serves: only the members this app calls.
 */
package org.appcelerator.kroll.common;

public final class Log
{
    private Log()
    {
    }

    public static int e(String tag, String msg)
    {
        return android.util.Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable t)
    {
        return android.util.Log.e(tag, msg, t);
    }
}

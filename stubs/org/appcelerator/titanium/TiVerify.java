/*
 * Stand-in for the Titanium runtime, which no registry serves. The real class deciphers asset
 * data with the engine's own key; this one deciphers nothing.
 */
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
    private TiVerify()
    {
    }

    /**
     * Hands back a copy of data[offset, offset + length) as it is.
     */
    public static byte[] filterDataInRange(byte[] data, int offset, int length)
    {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}

/*
 * Loads the native library on class initialization, then forwards generation of DLog keys for the
 * two given segment sizes directly to native code.
 */
package io.beltalin.provingsystemnative;

import io.horizen.common.librustsidechains.InitializationException;
import io.beltalin.librusthedera.Library;

public class ProvingSystem {
    static {
        Library.load();
    }

    /**
     * Adds no checks of its own, so the sizes reach native code as given.
     */
    public static void generateDLogKeys(int maxSegmentSize, int supportedSegmentSize) throws InitializationException {
        nativeGenerateDLogKeys(maxSegmentSize, supportedSegmentSize);
    }

    public static native void nativeGenerateDLogKeys(int maxSegmentSize, int supportedSegmentSize)
            throws InitializationException;
}

/*
 * Loads the native rusthedera library into the running JVM.
 */
package io.beltalin.librusthedera;

public class Library {
    public static void load() {
        System.loadLibrary("rusthedera");
    }
}

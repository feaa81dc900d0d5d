// Plain stand-in for ginger-lib's Marlin prover; no registry serves it.
package ginger;

import io.horizen.common.librustsidechains.InitializationException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

public class Marlin {
    private static boolean dLogKeys;

    public static void generateDLogKeys(int maxSegmentSize, int supportedSegmentSize) throws InitializationException {
        if (supportedSegmentSize > maxSegmentSize)
            throw new InitializationException("Segment size above the maximum!");
        dLogKeys = true;
    }

    /**
     * Writes one random string as both keys, whereas real Marlin derives distinct proving and
     * verification keys from a circuit.
     */
    public static void setup(String provingKeyPath, String verificationKeyPath) throws Exception {
        String secret = UUID.randomUUID().toString();
        Files.writeString(Path.of(provingKeyPath), secret);
        Files.writeString(Path.of(verificationKeyPath), secret);
    }

    public static byte[] prove(String keyPath, long[] publicInputs) throws Exception {
        if (!dLogKeys)
            throw new IllegalStateException("No DLog keys!");
        return MessageDigest.getInstance("SHA-256")
                .digest((Files.readString(Path.of(keyPath)) + Arrays.toString(publicInputs)).getBytes());
    }

    public static boolean verify(String keyPath, long[] publicInputs, byte[] proof) throws Exception {
        return Arrays.equals(prove(keyPath, publicInputs), proof);
    }
}

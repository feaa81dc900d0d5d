/*
 * Exercises the age proof end to end: DLog keys and a key pair are made first, then a helper
 * builds proofs in which only the birth day and the Merkle path height vary. The tests check which
 * age thresholds verify and which inputs are refused. setup writes the target/pk and target/vk
 * files that the prove and verify calls are then given.
 */
package io.beltalin.agecircuit;

import static org.junit.Assert.*;

import io.beltalin.provingsystemnative.ProvingSystem;
import io.horizen.common.librustsidechains.FieldElement;
import io.horizen.common.librustsidechains.InitializationException;
import io.horizen.common.merkletreenative.FieldBasedMerklePath;
import io.horizen.common.schnorrnative.SchnorrPublicKey;
import io.horizen.common.schnorrnative.SchnorrSignature;
import org.junit.Test;

public class AgeCircuitProofTest {
    private static final FieldElement ONE = new FieldElement(1), YEAR = new FieldElement(2026);
    private static final SchnorrPublicKey KEY = new SchnorrPublicKey(1);

    private static byte[] prove(int birthDay, int height) throws Exception {
        // The path holds height null siblings and fills all three path arguments.
        FieldBasedMerklePath path = new FieldBasedMerklePath(new FieldElement[height]);
        return AgeCircuitProof.createProof(new FieldElement(birthDay), ONE, new FieldElement(2008), ONE, ONE, ONE,
                path, path, path, ONE, new SchnorrSignature(), new SchnorrSignature(), YEAR, ONE, ONE,
                new FieldElement(18), KEY, KEY, ONE, ONE, "target/pk");
    }

    @Test
    public void proofVerifiesForItsAgeThresholdOnly() throws Exception {
        ProvingSystem.generateDLogKeys(1 << 17, 1 << 15);
        AgeCircuitProof.setup("target/pk", "target/vk");
        byte[] proof = prove(1, AgeCircuitProof.TREE_HEIGHT);
        // The proof was built for threshold 18, so 18 must verify and 19 must fail.
        for (int ageT = 18; ageT < 20; ageT++)
            assertEquals(ageT == 18, AgeCircuitProof.verifyProof(proof, YEAR, ONE, ONE, new FieldElement(ageT),
                    KEY, KEY, ONE, ONE, "target/vk"));
    }

    @Test
    public void refusals() {
        // A supported segment size of 4096 above the maximum of 1024 must be refused.
        assertThrows(InitializationException.class, () -> ProvingSystem.generateDLogKeys(1 << 10, 1 << 12));
        // Birth day 2 instead of 1, at path height 8, must be refused as under the age threshold.
        assertEquals("Age below the threshold!",
                assertThrows(AgeCircuitProofException.class, () -> prove(2, 8)).getMessage());
        // Path height 7 must be refused for its height.
        assertEquals("Merkle paths with incorrect height!",
                assertThrows(AgeCircuitProofException.class, () -> prove(1, 7)).getMessage());
    }
}

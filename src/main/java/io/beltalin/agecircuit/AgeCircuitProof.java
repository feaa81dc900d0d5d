/*
 * Wraps native code that builds and checks a proof over birth date values, their labels and Merkle
 * paths, a tree root, two Schnorr signatures and keys, and current date, threshold, challenge and
 * document fields. Class initialization loads the native library and then reads the tree height
 * from it. setup passes the two key file paths to native code. createProof checks the three path
 * lengths in Java and then delegates. verifyProof delegates with only the public values and the
 * verification key path.
 */
package io.beltalin.agecircuit;

import io.horizen.common.librustsidechains.FieldElement;
import io.horizen.common.merkletreenative.FieldBasedMerklePath;
import io.horizen.common.schnorrnative.SchnorrPublicKey;
import io.horizen.common.schnorrnative.SchnorrSignature;
import io.beltalin.librusthedera.Library;

public class AgeCircuitProof {

    static {
        Library.load();
    }

    /**
     * Set once at class load from the native side; each of the three Merkle paths given to
     * createProof must have exactly this length.
     */
    public final static int TREE_HEIGHT;

    static {
        TREE_HEIGHT = nativeGetTreeHeight();
    }

    private native static int nativeGetTreeHeight();

    public static void setup(String provingKeyPath, String verificationKeyPath) throws AgeCircuitProofException {
        nativeSetup(provingKeyPath, verificationKeyPath);
    }

    private native static void nativeSetup(String provingKeyPath, String verificationKeyPath) throws AgeCircuitProofException;

    public static byte[] createProof(
            FieldElement birthDayValue, FieldElement birthMonthValue, FieldElement birthYearValue,
            FieldElement birthDayLabel, FieldElement birthMonthLabel, FieldElement birthYearLabel,
            FieldBasedMerklePath dayMerklePath, FieldBasedMerklePath monthMerklePath, FieldBasedMerklePath yearMerklePath,
            FieldElement merkleTreeRoot, SchnorrSignature cSignature,
            SchnorrSignature sSignature, FieldElement currentYear, FieldElement currentMonth,
            FieldElement currentDay, FieldElement ageT, SchnorrPublicKey cPubKey, SchnorrPublicKey sPubKey,
            FieldElement challenge, FieldElement documentId, String provingKeyPath) throws AgeCircuitProofException {
        // Rejects bad paths before crossing into native code; for example, with TREE_HEIGHT 5 and
        // a month path of length 4, this throws even if the other two paths are correct.
        if (dayMerklePath.getLength() != TREE_HEIGHT ||
                monthMerklePath.getLength() != TREE_HEIGHT ||
                yearMerklePath.getLength() != TREE_HEIGHT)
            throw new AgeCircuitProofException("Merkle paths with incorrect height!");

        // Arguments keep the same order as in the native signature, so reordering either side
        // silently mismatches values.
        return nativeCreateProof(birthDayValue, birthMonthValue, birthYearValue, birthDayLabel, birthMonthLabel,
                birthYearLabel, dayMerklePath, monthMerklePath, yearMerklePath, merkleTreeRoot, cSignature, sSignature,
                currentYear, currentMonth, currentDay, ageT, cPubKey, sPubKey, challenge, documentId, provingKeyPath);
    }

    private native static byte[] nativeCreateProof(
            FieldElement birthDayValue, FieldElement birthMonthValue, FieldElement birthYearValue,
            FieldElement birthDayLabel, FieldElement birthMonthLabel, FieldElement birthYearLabel,
            FieldBasedMerklePath dayMerklePath, FieldBasedMerklePath monthMerklePath, FieldBasedMerklePath yearMerklePath,
            FieldElement merkleTreeRoot, SchnorrSignature cSignature,
            SchnorrSignature sSignature, FieldElement currentYear, FieldElement currentMonth,
            FieldElement currentDay, FieldElement ageT, SchnorrPublicKey cPubKey, SchnorrPublicKey sPubKey,
            FieldElement challenge, FieldElement documentId, String provingKeyPath) throws AgeCircuitProofException;


    /**
     * Takes the proof bytes and the same public values that createProof received, but none of the
     * birth values, labels, paths, root or signatures; the result is the native boolean,
     * unchanged.
     */
    public static boolean verifyProof(byte[] proof, FieldElement currentYear, FieldElement currentMonth,
                                      FieldElement currentDay, FieldElement ageT, SchnorrPublicKey cPublicKey,
                                      SchnorrPublicKey sPublicKey, FieldElement challenge, FieldElement documentId,
                                      String verificationKeyPath) throws AgeCircuitProofException {
        return nativeVerifyProof(proof, currentYear, currentMonth, currentDay, ageT, cPublicKey, sPublicKey,
                challenge, documentId, verificationKeyPath);
    }

    private native static boolean nativeVerifyProof(byte[] proof, FieldElement currentYear, FieldElement currentMonth,
                                                    FieldElement currentDay, FieldElement ageT, SchnorrPublicKey cPublicKey,
                                                    SchnorrPublicKey sPublicKey, FieldElement challenge, FieldElement documentId,
                                                    String verificationKeyPath) throws AgeCircuitProofException;
}

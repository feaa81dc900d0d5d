/*
 * Checked exception for the age proof calls, with a message and optionally a cause.
 */
package io.beltalin.agecircuit;

public class AgeCircuitProofException extends Exception {
    public AgeCircuitProofException(String message) {
        super(message);
    }

    public AgeCircuitProofException(String message, Throwable cause) {
        super(message, cause);
    }

}

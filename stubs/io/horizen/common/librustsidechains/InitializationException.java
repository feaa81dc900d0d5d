// Stand-in for sc-common-cryptolib; no registry serves it.
package io.horizen.common.librustsidechains;

public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }
}

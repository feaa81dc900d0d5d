// Stand-in for sc-common-cryptolib; no registry serves it.
package io.horizen.common.schnorrnative;

public record SchnorrPublicKey(long key) {
}

// Stand-in for sc-common-cryptolib; no registry serves it.
package io.horizen.common.librustsidechains;

public record FieldElement(long value) {
}

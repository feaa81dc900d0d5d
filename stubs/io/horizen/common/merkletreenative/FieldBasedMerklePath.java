// Stand-in for sc-common-cryptolib; no registry serves it.
package io.horizen.common.merkletreenative;

import io.horizen.common.librustsidechains.FieldElement;

public record FieldBasedMerklePath(FieldElement... siblings) {
    public int getLength() {
        return siblings.length;
    }
}

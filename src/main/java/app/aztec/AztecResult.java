/*
 * Holds one Aztec detection: the bit matrix and result points go to the superclass, alongside
 * whether the symbol was inverted and its layer and codeword counts.
 */
package app.aztec;

import barcode.ResultPoint;

import com.google.android.gms.internal.measurement.y4_2;

import common.BitMatrix;

public final class AztecResult extends y4_2 {

    public final boolean inverted;
    public final int layers;
    public final int codewords;

    public AztecResult(BitMatrix bitMatrix, ResultPoint[] resultPointArr, boolean inverted, int layers, int codewords) {
        super(28, bitMatrix, resultPointArr);
        this.inverted = inverted;
        this.layers = layers;
        this.codewords = codewords;
    }
}

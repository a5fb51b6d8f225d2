// Stands for ZXing DataMatrix's ECB (kept by the first commit's levels package under this name): a count of blocks and their data codewords.
package tierstep;

public final class CostStep {
    public final int count;
    public final int penalty;

    public CostStep(int count, int penalty) {
        this.count = count;
        this.penalty = penalty;
    }
}

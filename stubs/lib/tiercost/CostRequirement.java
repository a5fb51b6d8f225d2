// Stands for ZXing DataMatrix's ECBlocks (kept by the first commit's levels package under this name): error-correction codewords per block and the blocks.
package tiercost;

import tierstep.CostStep;

public final class CostRequirement {
    public int base;
    public Object steps;

    public CostRequirement() {
    }

    public CostRequirement(int base, CostStep step) {
        this.base = base;
        this.steps = new CostStep[] {step};
    }
}

/*
 * Defines a fixed table of thirty tiers. Each tier pairs a level number with a width, height,
 * minimum width, minimum height and a cost requirement. The static block builds every tier in
 * order into TIERS. Each Tier constructor folds its requirement into a single totalCost right
 * away, so the table is complete once the class is initialized. The CostRequirement objects are
 * held by reference, and the static block itself assigns their fields directly.
 */
package levels;

public final class Tier {

    /**
     * Indexed from zero, so TIERS[n - 1] holds the tier whose level is n, for n from 1 to 30; an
     * index of 30 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final Tier[] TIERS;
    public final int level;
    /**
     * Levels 1 through 24 are square (width equals height), while levels 25 to 30 differ; for
     * example, level 25 is 8 wide and 18 high.
     */
    public final int width;
    public final int height;
    /**
     * For levels 1 to 9 the minimum is two less than the size on each axis, e.g. 10 by 10 with a
     * minimum of 8 by 8 at level 1. From level 10 on the minimum no longer follows the size, e.g.
     * level 10 is 32 by 32 with a minimum of 14 by 14.
     */
    public final int minWidth;
    public final int minHeight;

    /**
     * The same object that was passed in, so later changes to its fields show here but do not
     * recompute totalCost.
     */
    public final tiercost.CostRequirement cost;
    /**
     * Snapshot taken at construction; it stays fixed even if cost's fields are edited afterward.
     */
    public final int totalCost;

    static {
        // Fixed at 30 slots, with slot i holding level i + 1. Adding a tier means growing this
        // size too, or the new assignment throws ArrayIndexOutOfBoundsException.
        Tier[] tiers = new Tier[30];

        // Level 1
        tierstep.CostStep lvl1Step = new tierstep.CostStep(1, 3);
        // Every level with a single step uses this two-argument CostRequirement constructor. Level
        // 24 is the only one with several steps, and it builds its requirement by hand.
        tiercost.CostRequirement lvl1Req = new tiercost.CostRequirement(5, lvl1Step);
        Tier lvl1Tier = new Tier(1, 10, 10, 8, 8, lvl1Req);
        tiers[0] = lvl1Tier;

        // Level 2
        tierstep.CostStep lvl2Step = new tierstep.CostStep(1, 5);
        tiercost.CostRequirement lvl2Req = new tiercost.CostRequirement(7, lvl2Step);
        Tier lvl2Tier = new Tier(2, 12, 12, 10, 10, lvl2Req);
        tiers[1] = lvl2Tier;

        // Level 3
        tierstep.CostStep lvl3Step = new tierstep.CostStep(1, 8);
        tiercost.CostRequirement lvl3Req = new tiercost.CostRequirement(10, lvl3Step);
        Tier lvl3Tier = new Tier(3, 14, 14, 12, 12, lvl3Req);
        tiers[2] = lvl3Tier;

        // Level 4
        tierstep.CostStep lvl4Step = new tierstep.CostStep(1, 12);
        tiercost.CostRequirement lvl4Req = new tiercost.CostRequirement(12, lvl4Step);
        Tier lvl4Tier = new Tier(4, 16, 16, 14, 14, lvl4Req);
        tiers[3] = lvl4Tier;

        // Level 5
        tierstep.CostStep lvl5Step = new tierstep.CostStep(1, 18);
        tiercost.CostRequirement lvl5Req = new tiercost.CostRequirement(14, lvl5Step);
        Tier lvl5Tier = new Tier(5, 18, 18, 16, 16, lvl5Req);
        tiers[4] = lvl5Tier;

        // Level 6
        tierstep.CostStep lvl6Step = new tierstep.CostStep(1, 22);
        tiercost.CostRequirement lvl6Req = new tiercost.CostRequirement(18, lvl6Step);
        Tier lvl6Tier = new Tier(6, 20, 20, 18, 18, lvl6Req);
        tiers[5] = lvl6Tier;

        // Level 7
        tierstep.CostStep lvl7Step = new tierstep.CostStep(1, 30);
        tiercost.CostRequirement lvl7Req = new tiercost.CostRequirement(20, lvl7Step);
        Tier lvl7Tier = new Tier(7, 22, 22, 20, 20, lvl7Req);
        tiers[6] = lvl7Tier;

        // Level 8
        tierstep.CostStep lvl8Step = new tierstep.CostStep(1, 36);
        tiercost.CostRequirement lvl8Req = new tiercost.CostRequirement(24, lvl8Step);
        Tier lvl8Tier = new Tier(8, 24, 24, 22, 22, lvl8Req);
        tiers[7] = lvl8Tier;

        // Level 9
        tierstep.CostStep lvl9Step = new tierstep.CostStep(1, 44);
        tiercost.CostRequirement lvl9Req = new tiercost.CostRequirement(28, lvl9Step);
        Tier lvl9Tier = new Tier(9, 26, 26, 24, 24, lvl9Req);
        tiers[8] = lvl9Tier;


        // Level 10
        tierstep.CostStep lvl10Step = new tierstep.CostStep(1, 62);
        tiercost.CostRequirement lvl10Req = new tiercost.CostRequirement(36, lvl10Step);
        Tier lvl10Tier = new Tier(10, 32, 32, 14, 14, lvl10Req);
        tiers[9] = lvl10Tier;

        // Level 11
        tierstep.CostStep lvl11Step = new tierstep.CostStep(1, 86);
        tiercost.CostRequirement lvl11Req = new tiercost.CostRequirement(42, lvl11Step);
        Tier lvl11Tier = new Tier(11, 36, 36, 16, 16, lvl11Req);
        tiers[10] = lvl11Tier;

        // Level 12
        tierstep.CostStep lvl12Step = new tierstep.CostStep(1, 114);
        tiercost.CostRequirement lvl12Req = new tiercost.CostRequirement(48, lvl12Step);
        Tier lvl12Tier = new Tier(12, 40, 40, 18, 18, lvl12Req);
        tiers[11] = lvl12Tier;

        // Level 13
        tierstep.CostStep lvl13Step = new tierstep.CostStep(1, 144);
        tiercost.CostRequirement lvl13Req = new tiercost.CostRequirement(56, lvl13Step);
        Tier lvl13Tier = new Tier(13, 44, 44, 20, 20, lvl13Req);
        tiers[12] = lvl13Tier;

        // Level 14
        tierstep.CostStep lvl14Step = new tierstep.CostStep(1, 174);
        tiercost.CostRequirement lvl14Req = new tiercost.CostRequirement(68, lvl14Step);
        Tier lvl14Tier = new Tier(14, 48, 48, 22, 22, lvl14Req);
        tiers[13] = lvl14Tier;


        // Level 15
        tierstep.CostStep lvl15Step = new tierstep.CostStep(2, 102);
        tiercost.CostRequirement lvl15Req = new tiercost.CostRequirement(42, lvl15Step);
        Tier lvl15Tier = new Tier(15, 52, 52, 24, 24, lvl15Req);
        tiers[14] = lvl15Tier;

        // Level 16
        tierstep.CostStep lvl16Step = new tierstep.CostStep(2, 140);
        tiercost.CostRequirement lvl16Req = new tiercost.CostRequirement(56, lvl16Step);
        Tier lvl16Tier = new Tier(16, 64, 64, 14, 14, lvl16Req);
        tiers[15] = lvl16Tier;

        // Level 17
        tierstep.CostStep lvl17Step = new tierstep.CostStep(4, 92);
        tiercost.CostRequirement lvl17Req = new tiercost.CostRequirement(36, lvl17Step);
        Tier lvl17Tier = new Tier(17, 72, 72, 16, 16, lvl17Req);
        tiers[16] = lvl17Tier;

        // Level 18
        tierstep.CostStep lvl18Step = new tierstep.CostStep(4, 114);
        tiercost.CostRequirement lvl18Req = new tiercost.CostRequirement(48, lvl18Step);
        Tier lvl18Tier = new Tier(18, 80, 80, 18, 18, lvl18Req);
        tiers[17] = lvl18Tier;

        // Level 19
        tierstep.CostStep lvl19Step = new tierstep.CostStep(4, 144);
        tiercost.CostRequirement lvl19Req = new tiercost.CostRequirement(56, lvl19Step);
        Tier lvl19Tier = new Tier(19, 88, 88, 20, 20, lvl19Req);
        tiers[18] = lvl19Tier;

        // Level 20
        tierstep.CostStep lvl20Step = new tierstep.CostStep(4, 174);
        tiercost.CostRequirement lvl20Req = new tiercost.CostRequirement(68, lvl20Step);
        Tier lvl20Tier = new Tier(20, 96, 96, 22, 22, lvl20Req);
        tiers[19] = lvl20Tier;


        // Level 21
        tierstep.CostStep lvl21Step = new tierstep.CostStep(6, 136);
        tiercost.CostRequirement lvl21Req = new tiercost.CostRequirement(56, lvl21Step);
        Tier lvl21Tier = new Tier(21, 104, 104, 24, 24, lvl21Req);
        tiers[20] = lvl21Tier;

        // Level 22
        tierstep.CostStep lvl22Step = new tierstep.CostStep(6, 175);
        tiercost.CostRequirement lvl22Req = new tiercost.CostRequirement(68, lvl22Step);
        Tier lvl22Tier = new Tier(22, 120, 120, 18, 18, lvl22Req);
        tiers[21] = lvl22Tier;


        // Level 23
        tierstep.CostStep lvl23Step = new tierstep.CostStep(8, 163);
        tiercost.CostRequirement lvl23Req = new tiercost.CostRequirement(62, lvl23Step);
        Tier lvl23Tier = new Tier(23, 132, 132, 20, 20, lvl23Req);
        tiers[22] = lvl23Tier;

        // Level 24
        tierstep.CostStep[] lvl24Steps = {
                new tierstep.CostStep(8, 156),
                new tierstep.CostStep(2, 155)
        };
        // Built with the no-argument constructor and filled in directly, because this level has
        // two steps.
        tiercost.CostRequirement lvl24Req = new tiercost.CostRequirement();
        // base and steps must be assigned before the Tier is created, because the Tier constructor
        // reads them immediately to compute totalCost. Assigning them afterward would leave
        // totalCost based on whatever the no-argument constructor set.
        lvl24Req.base = 62;
        lvl24Req.steps = lvl24Steps;
        Tier lvl24Tier = new Tier(24, 144, 144, 22, 22, lvl24Req);
        tiers[23] = lvl24Tier;


        // Level 25
        tierstep.CostStep lvl25Step = new tierstep.CostStep(1, 5);
        tiercost.CostRequirement lvl25Req = new tiercost.CostRequirement(7, lvl25Step);
        // Level 25 drops back to a small size and base after level 24, so sizes and costs do not
        // rise steadily across the whole table.
        Tier lvl25Tier = new Tier(25, 8, 18, 6, 16, lvl25Req);
        tiers[24] = lvl25Tier;

        // Level 26
        tierstep.CostStep lvl26Step = new tierstep.CostStep(1, 10);
        tiercost.CostRequirement lvl26Req = new tiercost.CostRequirement(11, lvl26Step);
        Tier lvl26Tier = new Tier(26, 8, 32, 6, 14, lvl26Req);
        tiers[25] = lvl26Tier;


        // Level 27
        tierstep.CostStep lvl27Step = new tierstep.CostStep(1, 16);
        tiercost.CostRequirement lvl27Req = new tiercost.CostRequirement(14, lvl27Step);
        Tier lvl27Tier = new Tier(27, 12, 26, 10, 24, lvl27Req);
        tiers[26] = lvl27Tier;

        // Level 28
        tierstep.CostStep lvl28Step = new tierstep.CostStep(1, 22);
        tiercost.CostRequirement lvl28Req = new tiercost.CostRequirement(18, lvl28Step);
        Tier lvl28Tier = new Tier(28, 12, 36, 10, 16, lvl28Req);
        tiers[27] = lvl28Tier;


        // Level 29
        tierstep.CostStep lvl29Step = new tierstep.CostStep(1, 32);
        tiercost.CostRequirement lvl29Req = new tiercost.CostRequirement(24, lvl29Step);
        Tier lvl29Tier = new Tier(29, 16, 36, 14, 16, lvl29Req);
        tiers[28] = lvl29Tier;

        // Level 30
        tierstep.CostStep lvl30Step = new tierstep.CostStep(1, 49);
        tiercost.CostRequirement lvl30Req = new tiercost.CostRequirement(28, lvl30Step);
        Tier lvl30Tier = new Tier(30, 16, 48, 14, 22, lvl30Req);
        tiers[29] = lvl30Tier;

        // Assigned once, after every slot has been filled.
        TIERS = tiers;
    }

    public Tier(int level, int width, int height, int minWidth, int minHeight, tiercost.CostRequirement cost) {
        this.level = level;
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;

        this.cost = cost;

        // totalCost is the sum over all steps of count * (base + penalty), using the same base for
        // every step. For example, base 62 with steps of count 8, penalty 156 and count 2, penalty
        // 155 gives 8 * 218 + 2 * 217 = 1744 + 434 = 2178.
        int base = cost.base;
        // A steps value that is not a CostStep[] throws ClassCastException here, and a null value
        // makes the loop below throw NullPointerException.
        tierstep.CostStep[] steps = (tierstep.CostStep[]) cost.steps;
        // An empty steps array leaves totalCost at 0.
        int sum = 0;
        for (tierstep.CostStep step : steps) {
            int count = step.count;
            int penalty = step.penalty;
            // This is int arithmetic, so a total beyond Integer.MAX_VALUE would wrap around
            // silently.
            sum += count * (base + penalty);
        }
        this.totalCost = sum;
    }

    @Override
    public final String toString() {
        // Prints only the level, e.g. "24" for the tier in TIERS[23].
        return String.valueOf(this.level);
    }
}

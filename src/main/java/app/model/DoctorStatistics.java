/*
 * Immutable snapshot of a doctor's earnings, consultation, nutrition-plan and leave counts, set
 * once through a nine-argument constructor. equals compares the two double fields with
 * Double.compare and the seven int fields with !=, and hashCode folds the same nine fields in the
 * same order, so equal objects hash alike; toString prints them all.
 */
package app.model;

public final class DoctorStatistics {

    public final double totalEarnings;
    public final double totalEarningMonth;
    public final int totalConsultations;
    public final int totalScheduledConsultations;
    public final int totalCompletedConsultations;
    public final int totalPendingNutritionPlans;
    public final int totalCompletedNutritionPlans;
    public final int totalLeaveCount;
    public final int leaveCountThisMonth;

    /**
     * Arguments are positional in field order, two doubles then seven ints; adjacent int counts
     * can be swapped without a compile error, and values are stored as given with no range or
     * consistency checks.
     */
    public DoctorStatistics(final double totalEarnings, final double totalEarningMonth, final int totalConsultations, final int totalScheduledConsultations, final int totalCompletedConsultations, final int totalPendingNutritionPlans, final int totalCompletedNutritionPlans, final int totalLeaveCount, final int leaveCountThisMonth) {
        this.totalEarnings = totalEarnings;
        this.totalEarningMonth = totalEarningMonth;
        this.totalConsultations = totalConsultations;
        this.totalScheduledConsultations = totalScheduledConsultations;
        this.totalCompletedConsultations = totalCompletedConsultations;
        this.totalPendingNutritionPlans = totalPendingNutritionPlans;
        this.totalCompletedNutritionPlans = totalCompletedNutritionPlans;
        this.totalLeaveCount = totalLeaveCount;
        this.leaveCountThisMonth = leaveCountThisMonth;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DoctorStatistics)) {
            return false;
        }
        final DoctorStatistics statistic = (DoctorStatistics) o;
        // Double.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, matching
        // Double.hashCode; the checks stop at the first differing field.
        if (Double.compare(this.totalEarnings, statistic.totalEarnings) != 0)
            return false;
        if (Double.compare(this.totalEarningMonth, statistic.totalEarningMonth) != 0)
            return false;
        if (totalConsultations != statistic.totalConsultations)
            return false;
        if (totalScheduledConsultations != statistic.totalScheduledConsultations)
            return false;
        if (totalCompletedConsultations != statistic.totalCompletedConsultations)
            return false;
        if (totalPendingNutritionPlans != statistic.totalPendingNutritionPlans)
            return false;
        if (totalCompletedNutritionPlans != statistic.totalCompletedNutritionPlans)
            return false;
        if (totalLeaveCount != statistic.totalLeaveCount)
            return false;
        if (leaveCountThisMonth != statistic.leaveCountThisMonth)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, wrapping on int overflow;
        // with only totalConsultations=1 and every other field zero, the result is 31^6 =
        // 887503681, since six fields follow it.
        int _hash = Double.hashCode(totalEarnings);
        _hash = _hash * 31 + Double.hashCode(totalEarningMonth);
        _hash = _hash * 31 + Integer.hashCode(totalConsultations);
        _hash = _hash * 31 + Integer.hashCode(totalScheduledConsultations);
        _hash = _hash * 31 + Integer.hashCode(totalCompletedConsultations);
        _hash = _hash * 31 + Integer.hashCode(totalPendingNutritionPlans);
        _hash = _hash * 31 + Integer.hashCode(totalCompletedNutritionPlans);
        _hash = _hash * 31 + Integer.hashCode(totalLeaveCount);
        _hash = _hash * 31 + Integer.hashCode(leaveCountThisMonth);
        return _hash;
    }

    @Override
    public String toString() {
        // The label printed is Statistic, not the class name, followed by all nine fields in
        // declaration order.
        return "Statistic(totalEarnings=" + totalEarnings +
                ", totalEarningMonth=" + totalEarningMonth +
                ", totalConsultations=" + totalConsultations +
                ", totalScheduledConsultations=" + totalScheduledConsultations +
                ", totalCompletedConsultations=" + totalCompletedConsultations +
                ", totalPendingNutritionPlans=" + totalPendingNutritionPlans +
                ", totalCompletedNutritionPlans=" + totalCompletedNutritionPlans +
                ", totalLeaveCount=" + totalLeaveCount +
                ", leaveCountThisMonth=" + leaveCountThisMonth +
                ')';
    }


}

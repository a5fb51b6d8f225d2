/*
 * Immutable value of a subscription's day count plus active and consumed flags. onFreeTrial
 * derives trial eligibility from the two flags alone, ignoring the day count, while equals,
 * hashCode and toString use all three fields.
 */
package app.model;

public final class AdvanceSubscription {

    public final boolean hasActiveSubscription;
    public final boolean subscriptionConsumed;
    public final int subscriptionDays;


    /**
     * Parameters come days first, then active, then consumed, unlike the field order; swapping the
     * two booleans still compiles but flips their meaning.
     */
    public AdvanceSubscription(final int subscriptionDays, final boolean hasActiveSubscription, final boolean subscriptionConsumed) {
        this.hasActiveSubscription = hasActiveSubscription;
        this.subscriptionConsumed = subscriptionConsumed;
        this.subscriptionDays = subscriptionDays;
    }


    /**
     * The free trial is offered while no subscription is active and none has been used.
     */
    public boolean onFreeTrial() {
        return !hasActiveSubscription && !subscriptionConsumed;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(o instanceof AdvanceSubscription)) {
            return false;
        }
        final AdvanceSubscription advanceSubscription = (AdvanceSubscription) o;
        if (this.hasActiveSubscription != advanceSubscription.hasActiveSubscription)
            return false;
        if (subscriptionConsumed != advanceSubscription.subscriptionConsumed)
            return false;
        if (subscriptionDays != advanceSubscription.subscriptionDays)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false; active=true, consumed=false,
        // days=0 gives (1231*31+1237)*31+0 = 1221338.
        int _hash = Boolean.hashCode(hasActiveSubscription);
        _hash = _hash * 31 + Boolean.hashCode(subscriptionConsumed);
        _hash = _hash * 31 + Integer.hashCode(subscriptionDays);
        return _hash;
    }

    @Override
    public String toString() {
        return "AdvanceSubscription(hasActiveSubscription=" + hasActiveSubscription +
                ", subscriptionConsumed=" + subscriptionConsumed +
                ", subscriptionDays=" + subscriptionDays +
                ')';
    }
}

/*
 * Mutable settings holder with five double values, set through public fields after the no-arg
 * constructor; equals, hashCode and toString cover all five.
 */
package app.model;

public final class ChatConfig {

    public double bookingFee;

    public double transactionFee;

    public double minimumFee;

    public double maximumFee;

    public double chatHistory;


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatConfig)) {
            return false;
        }
        final ChatConfig chatConfig = (ChatConfig) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // Double.hashCode, so equal objects always hash alike.
        if (Double.compare(this.bookingFee, chatConfig.bookingFee) != 0)
            return false;
        if (Double.compare(this.transactionFee, chatConfig.transactionFee) != 0)
            return false;
        if (Double.compare(this.minimumFee, chatConfig.minimumFee) != 0)
            return false;
        if (Double.compare(this.maximumFee, chatConfig.maximumFee) != 0)
            return false;
        if (Double.compare(this.chatHistory, chatConfig.chatHistory) != 0)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are public and mutable, so changing one after using the object as a hash key
        // or set member changes its hash and later lookups miss it.
        int _hash = Double.hashCode(bookingFee);
        _hash = _hash * 31 + Double.hashCode(transactionFee);
        _hash = _hash * 31 + Double.hashCode(minimumFee);
        _hash = _hash * 31 + Double.hashCode(maximumFee);
        _hash = _hash * 31 + Double.hashCode(chatHistory);
        return _hash;
    }

    @Override
    public String toString() {
        return "ChatConfig(bookingFee=" + bookingFee +
                ", transactionFee=" + transactionFee +
                ", minimumFee=" + minimumFee +
                ", maximumFee=" + maximumFee +
                ", chatHistory=" + chatHistory +
                ')';
    }

    public ChatConfig() {
    }

}

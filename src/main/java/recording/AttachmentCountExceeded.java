/*
 * Event that carries an attachment count together with its maximum. Equality, hashing and the text
 * form are all built from these two fields.
 */
package recording;

public final class AttachmentCountExceeded extends LoadingEvent2 {
    public final int attachmentCount;
    public final int maxAttachmentCount;

    public AttachmentCountExceeded(int attachmentCount, int maxAttachmentCount) {
        this.attachmentCount = attachmentCount;
        this.maxAttachmentCount = maxAttachmentCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also returns false for null, so comparing with null gives false.
        if (!(other instanceof AttachmentCountExceeded)) {
            return false;
        }
        AttachmentCountExceeded that = (AttachmentCountExceeded) other;
        if (this.attachmentCount != that.attachmentCount) {
            return false;
        }
        return this.maxAttachmentCount == that.maxAttachmentCount;
    }

    @Override
    public final int hashCode() {
        // Computed as max + 31 × count, so a count of 3 and a maximum of 2 give 95. Equal objects
        // therefore always hash alike.
        return this.maxAttachmentCount + Integer.hashCode(this.attachmentCount) * 31;
    }

    @Override
    public final String toString() {
        return "AttachmentCountExceeded(attachmentCount=" + this.attachmentCount + ", maxAttachmentCount=" + this.maxAttachmentCount + ")";
    }
}

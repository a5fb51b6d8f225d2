/*
 * Base for state events that report an item count and a raw item list.
 */
package recording;

import java.util.List;

public abstract class RecordingSnapshot extends AgreementStateEvent {
    public abstract int getCount();

    public abstract List getItems();
}

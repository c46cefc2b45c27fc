// Stands in for the private lock and execution listeners of androidx.work.impl.Processor.
package app.tracking;

import java.util.ArrayList;

public final class TrackerSet {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}

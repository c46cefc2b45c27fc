// Stands in for a holder of a current record, its original and the records added to it (measurement EES).
package holders;

import java.util.ArrayList;

public final class RecordHolder {
    public Object current;
    public Object original;
    public final ArrayList added = new ArrayList();
}

// Stands in for Play services' IObjectWrapper.
package wrap;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}

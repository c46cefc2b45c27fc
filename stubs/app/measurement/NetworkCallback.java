// Stands in for Firebase measurement's network response callback.
package app.measurement;

import java.io.IOException;
import java.util.Map;

public interface NetworkCallback {
    void onNetworkError(String url, int statusCode, IOException error, byte[] body, Map headers);
}

// Stands in for Firebase measurement's upload service.
package app.measurement;

import java.io.IOException;
import java.util.Map;

public interface UploadService {
    void onUploadResponse(String url, int statusCode, IOException error, byte[] body, Map headers);
}

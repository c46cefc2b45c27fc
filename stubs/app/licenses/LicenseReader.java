// Stands in for the OSS-licences reader: the text of one licence, length bytes at offset of the stream.
package app.licenses;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LicenseReader {
    public static String read(InputStream in, long offset, int length) {
        try (InputStream stream = in) {
            for (long left = offset; left > 0; ) {
                long skipped = stream.skip(left);
                if (skipped <= 0) {
                    break;
                }
                left -= skipped;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n, left = length; left > 0 && (n = stream.read(buf, 0, Math.min(buf.length, left))) > 0; left -= n) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException("Failed to read license or metadata text.", e);
        }
    }
}

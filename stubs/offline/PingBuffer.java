// Stands in for Google Mobile Ads' offline ping buffer.
package offline;

public class PingBuffer {
}

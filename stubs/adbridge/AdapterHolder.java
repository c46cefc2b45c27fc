// Stands in for Google Mobile Ads' adapter wrapper holding its listener delegate.
package adbridge;

public class AdapterHolder {
	public Object delegate;
}

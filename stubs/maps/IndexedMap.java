// Stands in for androidx.collection.ArrayMap over the SimpleIndexedMap stand-in.
package maps;

public class IndexedMap extends SimpleIndexedMap {
}

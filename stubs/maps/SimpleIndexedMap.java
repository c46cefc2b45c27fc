// Stands in for androidx.collection.SimpleArrayMap as collection 1.1+ offers it (getOrDefault); a HashMap here.
package maps;

import java.util.HashMap;

public class SimpleIndexedMap extends HashMap {
}

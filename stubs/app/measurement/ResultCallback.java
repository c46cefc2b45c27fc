// Stands in for Firebase measurement's app metadata parcel under the name its dispatch code uses.
package app.measurement;

public class ResultCallback extends AppDescriptor {
}

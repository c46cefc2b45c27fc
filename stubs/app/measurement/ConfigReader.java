// Stands in for Firebase measurement's per-app config reader.
package app.measurement;

public interface ConfigReader {
    boolean getBoolean(String appId, ConfigFlags flag);

    long getLong(String appId, ConfigFlags flag);

    int getInt(String appId, ConfigFlags flag);

    String getString(String appId, ConfigFlags flag);

    double getDouble(String appId, ConfigFlags flag);
}

// Stands in for Firebase measurement's IMeasurementService (the calls its binder proxy makes).
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    void setMeasurementEvent(long eventId, String eventName, String properties, String appId) throws RemoteException;

    void setEventListener(ConditionalUserProperty listener, AppDescriptor callback) throws RemoteException;

    List getConditionalUserProperties(String param, String param2, AppDescriptor callback) throws RemoteException;

    List getTriggers(AppDescriptor callback, Bundle bundle) throws RemoteException;

    List getUserProperties(String param, String param2, boolean flag, AppDescriptor callback) throws RemoteException;

    List getConditionalUserPropertiesForApp(String appId, String param, String param2) throws RemoteException;

    void resetMeasurementData(AppDescriptor callback) throws RemoteException;

    void beginCollection(AppDescriptor callback) throws RemoteException;

    void unregisterAppUsage(AppDescriptor callback) throws RemoteException;

    void logBundleEvent(EventParcel event, AppDescriptor callback) throws RemoteException;

    List getUserPropertiesByOrigin(String appId, String param, String param2, boolean flag) throws RemoteException;

    void initialize(AppDescriptor callback) throws RemoteException;

    void registerAppStart(AppDescriptor callback) throws RemoteException;

    byte[] bundleToBytes(EventParcel event, String param) throws RemoteException;

    void setUserProperty(UserProperty property, AppDescriptor callback) throws RemoteException;

    void activateSession(AppDescriptor callback) throws RemoteException;

    InstanceInfo getInstanceInfo(AppDescriptor callback) throws RemoteException;

    void stopSession(AppDescriptor callback) throws RemoteException;

    String getAppInstanceId(AppDescriptor callback) throws RemoteException;

    void setDefaultEventParameters(AppDescriptor callback, Bundle bundle) throws RemoteException;
}

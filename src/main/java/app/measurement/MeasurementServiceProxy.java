/*
 * Client-side binder proxy for the measurement service interface. Each method obtains a request
 * Parcel, writes its arguments in a fixed order and sends it under a numeric transaction code.
 * One-way calls use sendRequest. Calls that return something use sendRequestForReply, read a typed
 * list, byte array, parcelable or string from the reply, and recycle the reply before returning.
 * Argument order and codes must match what the service side unmarshals, or the service reads
 * garbage.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.g_2;

import java.util.ArrayList;
import java.util.List;

import ipc.BaseServiceProxy;

public final class MeasurementServiceProxy extends BaseServiceProxy implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // This descriptor string is what the remote side checks against the interface token in
        // each request; the third argument goes unchanged to the base class.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final void setMeasurementEvent(long eventId, String eventName, String properties, String appId) {
        Parcel in = obtainRequest();
        in.writeLong(eventId);
        in.writeString(eventName);
        in.writeString(properties);
        in.writeString(appId);
        sendRequest(in, 10);
    }

    @Override
    public final void setEventListener(ConditionalUserProperty listener, AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, listener);
        g_2.ʼ(in, callback);
        sendRequest(in, 12);
    }

    @Override
    public final List getConditionalUserProperties(String param, String param2, AppDescriptor callback) {
        Parcel in = obtainRequest();
        in.writeString(param);
        in.writeString(param2);
        g_2.ʼ(in, callback);
        Parcel result = sendRequestForReply(in, 16);
        // Parcel.createTypedArrayList returns null when the service wrote a null list, so callers
        // can receive null as well as an empty list.
        ArrayList propertyList = result.createTypedArrayList(ConditionalUserProperty.CREATOR);
        result.recycle();
        return propertyList;
    }

    @Override
    public final List getTriggers(AppDescriptor callback, Bundle bundle) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        g_2.ʼ(in, bundle);
        Parcel result = sendRequestForReply(in, 24);
        ArrayList triggerList = result.createTypedArrayList(Trigger.CREATOR);
        result.recycle();
        return triggerList;
    }

    @Override
    public final List getUserProperties(String param, String param2, boolean flag, AppDescriptor callback) {
        Parcel in = obtainRequest();
        in.writeString(param);
        in.writeString(param2);
        in.writeInt(flag ? 1 : 0);
        g_2.ʼ(in, callback);
        Parcel result = sendRequestForReply(in, 14);
        ArrayList propertyList = result.createTypedArrayList(UserProperty.CREATOR);
        result.recycle();
        return propertyList;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String appId, String param, String param2) {
        Parcel in = obtainRequest();
        in.writeString(null);
        in.writeString(param);
        in.writeString(param2);
        Parcel result = sendRequestForReply(in, 17);
        ArrayList propertyList = result.createTypedArrayList(ConditionalUserProperty.CREATOR);
        result.recycle();
        return propertyList;
    }

    @Override
    public final void resetMeasurementData(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 27);
    }

    @Override
    public final void beginCollection(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 25);
    }

    @Override
    public final void unregisterAppUsage(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 6);
    }

    @Override
    public final void logBundleEvent(EventParcel event, AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, event);
        g_2.ʼ(in, callback);
        sendRequest(in, 1);
    }

    @Override
    public final List getUserPropertiesByOrigin(String appId, String param, String param2, boolean flag) {
        Parcel in = obtainRequest();
        in.writeString(null);
        in.writeString(param);
        in.writeString(param2);
        in.writeInt(flag ? 1 : 0);
        Parcel result = sendRequestForReply(in, 15);
        ArrayList propertyList = result.createTypedArrayList(UserProperty.CREATOR);
        result.recycle();
        return propertyList;
    }

    @Override
    public final void initialize(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 4);
    }

    @Override
    public final void registerAppStart(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 18);
    }

    @Override
    public final byte[] bundleToBytes(EventParcel event, String param) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, event);
        in.writeString(param);
        Parcel result = sendRequestForReply(in, 9);
        byte[] data = result.createByteArray();
        result.recycle();
        return data;
    }

    @Override
    public final void setUserProperty(UserProperty property, AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, property);
        g_2.ʼ(in, callback);
        sendRequest(in, 2);
    }

    @Override
    public final void activateSession(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 20);
    }

    @Override
    public final InstanceInfo getInstanceInfo(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        Parcel result = sendRequestForReply(in, 21);
        InstanceInfo info = (InstanceInfo) g_2.ʺ(result, InstanceInfo.CREATOR);
        result.recycle();
        return info;
    }

    @Override
    public final void stopSession(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        sendRequest(in, 26);
    }

    @Override
    public final String getAppInstanceId(AppDescriptor callback) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, callback);
        Parcel result = sendRequestForReply(in, 11);
        // Can be null when the service returns no id.
        String screenName = result.readString();
        result.recycle();
        return screenName;
    }

    @Override
    public final void setDefaultEventParameters(AppDescriptor callback, Bundle bundle) {
        Parcel in = obtainRequest();
        g_2.ʼ(in, bundle);
        g_2.ʼ(in, callback);
        sendRequest(in, 19);
    }
}

/*
 * Runs one of four actions on a worker thread, chosen by the kind set in the constructor. Kinds 0
 * and 1 ask the host's MeasurementService for user properties. Kind 0 converts the answer to a
 * Bundle and hands it to a receiver. Kind 1 stores the answer in an AtomicReference and notifies a
 * thread waiting on it. The remaining kinds forward the seven-argument constructor's values to
 * another object.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.JF;
import com.google.android.gms.internal.ads.KD;
import com.google.android.gms.internal.ads.OF;
import com.google.android.gms.internal.ads.RF;
import com.google.android.gms.internal.ads.VF;
import com.google.android.gms.internal.ads.WE;
import com.google.android.gms.internal.ads.bE;
import com.google.android.gms.internal.ads.hs;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyTask implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 come from the host constructors, while the
     * seven-argument constructor may set any value, with 2 and other values reaching the
     * forwarding branches.
     */
    public final int kind;
    /**
     * The generic fields change type with the kind: first and second are the two string arguments
     * for kinds 0 and 1, and other objects for the forwarding kinds.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    /**
     * Holds the result receiver for kind 0, the AtomicReference for kind 1, and an OF for the
     * forwarding kinds.
     */
    public final Object fourth;
    /**
     * Holds the MeasurementHost for kinds 0 and 1, and the IOException argument for the forwarding
     * kinds.
     */
    public final Object owner;

    /**
     * Used for the forwarding kinds, where the caller supplies the kind and each argument lands in
     * the field that run() casts back for that branch.
     */
    public UserPropertyTask(Object callable,
                     Object object,
                     JF info,
                     OF data,

                     IOException file,
                     boolean flag,
                     int type
    ) {
        this.kind = type;
        this.first = callable;
        this.second = object;
        this.third = info;
        this.fourth = data;
        this.owner = file;
        this.enabled = flag;
    }

    /**
     * Builds a kind 0 task, whose reply is delivered as a Bundle to the given receiver.
     */
    public UserPropertyTask(MeasurementHost measurementHost,
                     String firstArg,
                     String secondArg,
                     AppDescriptor app,
                     boolean flag,
                     com.google.android.gms.internal.measurement.u_2 receiver
    ) {
        this.kind = 0;
        this.first = firstArg;
        this.second = secondArg;
        this.third = app;
        this.enabled = flag;
        this.fourth = receiver;
        this.owner = measurementHost;
    }

    /**
     * Builds a kind 1 task, whose caller is expected to wait on the AtomicReference until run()
     * notifies it.
     */
    public UserPropertyTask(
            MeasurementHost measurementHost,
            AtomicReference atomicReference,
            String firstArg, String secondArg,
            AppDescriptor app,
            boolean flag
    ) {
        this.kind = 1;
        this.fourth = atomicReference;
        this.first = firstArg;
        this.second = secondArg;
        this.third = app;
        this.enabled = flag;
        this.owner = measurementHost;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The bundle is created before the try, so the finally block has one to send even
                // after an early return or a RemoteException.
                Bundle bundle = new Bundle();
                AppDescriptor app = (AppDescriptor) this.third;
                try {
                    // The host's service is read once into a local, so the null check and the call
                    // both use the same reference.
                    MeasurementService measurementService = ((MeasurementHost) this.owner).service;
                    if (measurementService == null) {
                        ((MeasurementHost) this.owner).getLog().error.logValues(
                                (String) first,
                                (String) second,
                                "Failed to get user properties; not connected to service");
                        // This return still passes through the finally block, so the receiver is
                        // sent the empty bundle.
                        return;
                    }

                    bundle = BundleConverter.toBundle(
                            measurementService.getUserProperties((String) first,
                                    (String) second,
                                    this.enabled, app));

                    ((MeasurementHost) this.owner).onServiceCalled();
                } catch (RemoteException e) {
                    ((MeasurementHost) this.owner).getLog().error
                            .logValues(
                                    (String) first,

                                    e,
                                    "Failed to get user properties; remote exception");
                } finally {
                    // The receiver always gets a bundle, empty if the lookup failed
                    ((MeasurementHost) this.owner).getResultSender().sendBundle(
                            (com.google.android.gms.internal.measurement.u_2) this.fourth,
                            bundle);
                }
                return;
            }
            case 1: {
                AtomicReference atomicReference = (AtomicReference) this.fourth;
                // The lock is needed both to write the result and to call notify. Calling notify
                // without holding the monitor would throw IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {

                        MeasurementService measurementService = ((MeasurementHost) this.owner).service;
                        if (measurementService == null) {
                            ((MeasurementHost) this.owner).getLog().error
                                    .logFormatted("(legacy) Failed to get user properties; not connected to service",
                                            null,
                                            (String) first,
                                            (String) second);

                            ((AtomicReference) this.fourth).set(Collections.emptyList());
                            // Storing an empty list means the woken thread reads a list instead of
                            // what the reference held before. The finally block still runs the
                            // notify.
                            return;
                        }
                        if (TextUtils.isEmpty(null)) {
                            ((AtomicReference) this.fourth).set(
                                    measurementService.getUserProperties(
                                            (String) first,
                                            (String) second,
                                            this.enabled,
                                            (AppDescriptor) this.third)
                            );
                        } else {
                            ((AtomicReference) this.fourth).set(measurementService.getUserPropertiesByOrigin(null,
                                    (String) first,
                                    (String) second,
                                    this.enabled)
                            );
                        }

                        ((MeasurementHost) this.owner).onServiceCalled();
                    } catch (RemoteException remoteException) {
                        ((MeasurementHost) this.owner).getLog().error
                                .logFormatted("(legacy) Failed to get user properties; remote exception",
                                        null,
                                        (String) first,
                                        remoteException);
                        ((AtomicReference) this.fourth).set(Collections.emptyList());
                        return;
                    } finally {
                        // Wake up the thread waiting on the reference for the result
                        ((AtomicReference) this.fourth).notify();
                    }
                }
                return;
            }
            case 2: {
                KD holder = ((KD) ((hs) this.first).ˎ);
                bE target = holder.ˁ;
                Pair pair = (Pair) this.second;
                // The pair's first element is unboxed into an int, so a null there would throw a
                // NullPointerException.
                int n = (Integer) pair.first;
                RF pairValue = (RF) pair.second;
                target.ˋ(n, pairValue, (JF) this.third, (OF) this.fourth, (IOException) this.owner, this.enabled);
                return;
            }
            default:
                // This branch passes 0 where kind 2 passes the number taken from the pair.
                RF key = ((WE) this.first).ʺ;
                ((VF) this.second).ˋ(0, key, (JF) this.third, (OF) this.fourth, (IOException) this.owner, this.enabled);
        }
    }
}

/*
 * Runs one deferred job chosen by taskType. Type 0 queues a service call that carries the owner's
 * stored bundle. Every other type reads one config flag for the owner's app id into the shared
 * AtomicReference, then calls notify on that same reference. A thread waiting on resultRef's
 * monitor is woken once the value is set, or once the lookup has failed.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import tasks.ServiceCallTask;
import util.ComponentAccess;

public final class DeferredFlagTask implements Runnable {

    /**
     * Selects the branch in run: 0 queues a service call, 1 to 4 read a boolean, long, int or
     * string flag, and any other value, including negatives, reads a double flag.
     */
    public final int taskType;
    public AtomicReference resultRef;
    public Frontend owner;

    /**
     * Leaves resultRef and owner null until they are assigned, and run dereferences both.
     */
    public DeferredFlagTask() {
        this.taskType = 0;
    }

    private final void fetchBooleanFlag() {
        // Locking on resultRef is required because notify may only be called by the holder of that
        // monitor; without the lock it throws IllegalMonitorStateException.
        synchronized (resultRef) {
            try {
                AtomicReference ref = resultRef;
                MeasurementCore m = (MeasurementCore) owner.core;
                ConfigReader helper = m.config;
                String appId = m.getAppIdentity().getAppId();
                ref.set(helper.getBoolean(appId, ConfigFlags.booleanFlag));
            } finally {
                // Wakes the thread waiting on the reference
                resultRef.notify();
            }
        }
    }

    /**
     * Same pattern as the boolean fetch, but stores the long flag value. The notify in finally
     * runs even if the config lookup throws, so a waiter is still woken.
     */
    private final void fetchLongFlag() {
        synchronized (resultRef) {
            try {
                AtomicReference ref = resultRef;
                MeasurementCore m = (MeasurementCore) owner.core;
                ConfigReader helper = m.config;
                String appId = m.getAppIdentity().getAppId();
                ref.set(helper.getLong(appId, ConfigFlags.longFlag));
            } finally {
                resultRef.notify();
            }
        }
    }

    private final void fetchIntFlag() {
        synchronized (resultRef) {
            try {
                AtomicReference ref = resultRef;
                MeasurementCore m = (MeasurementCore) owner.core;
                ref.set(m.config.getInt(m.getAppIdentity().getAppId(), ConfigFlags.intFlag));
            } finally {
                resultRef.notify();
            }
        }
    }

    private final void fetchStringFlag() {
        synchronized (resultRef) {
            try {
                AtomicReference ref = resultRef;
                MeasurementCore m = (MeasurementCore) owner.core;
                ref.set(m.config.getString(m.getAppIdentity().getAppId(), ConfigFlags.stringFlag));
            } finally {
                resultRef.notify();
            }
        }
    }

    @Override
    public final void run() {
        // Case 0 neither sets nor notifies resultRef here; it passes the reference on to the
        // queued ServiceCallTask.
        switch (taskType) {
            case 0:
                CoreComponent source = owner;
                Bundle selected = source.getState().storedBundle.toBundle();
                ServiceClient host = ComponentAccess.serviceClient((MeasurementCore) source.core);
                AppDescriptor cookie = host.createDescriptor(false);
                host.enqueue(new ServiceCallTask(host, resultRef, cookie, selected, 4));
                break;
            case 1:
                fetchBooleanFlag();
                break;
            case 2:
                fetchLongFlag();
                break;
            case 3:
                fetchIntFlag();
                break;
            case 4:
                fetchStringFlag();
                break;
            // This branch is reached for any taskType outside 0 to 4.
            default:
                synchronized (resultRef) {
                    try {
                        AtomicReference ref = resultRef;
                        MeasurementCore m = (MeasurementCore) owner.core;
                        ref.set(m.config.getDouble(m.getAppIdentity().getAppId(), ConfigFlags.doubleFlag));
                    } finally {
                        resultRef.notify();
                    }
                }
                break;
        }
    }

    /**
     * resultRef must be the same object the waiting thread synchronizes on and waits on, or the
     * notify wakes nobody.
     */
    public DeferredFlagTask(Frontend owner, AtomicReference resultRef, int taskType) {
        this.taskType = taskType;
        this.resultRef = resultRef;
        this.owner = owner;
    }
}

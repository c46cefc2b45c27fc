/*
 * Runs one of many small jobs chosen by the final kind, with the inputs for that job carried in
 * three untyped slots (target, payload, extra) that each branch of run() casts to the types it
 * needs. The constructors differ only in which argument goes into which slot, so a task must be
 * built with the constructor whose mapping matches the branch it will run. The jobs include paced
 * report sending with a backoff sleep, running a Callable and posting its result through a
 * Handler, starting androidx.work work, routing form actions to handlers, building a consent form,
 * measurement property, event and attribute handling, a blocking HTTP fetch, app instance id
 * lookups, binder calls to an overlay service, a SQLite update of buffered pings, and a cache
 * lookup keyed by third-party cookie acceptance. Kinds 9, 10 and 15 hand off to postResponse,
 * fetchAppInstanceId and deliverResponse. Each branch runs on the thread that calls run() and
 * returns when its job is done.
 */
package app.dispatch;

import threading.CallbackRunnable;
import androidx.core.util.Consumer;
import java.util.concurrent.Callable;

import adbridge.AdapterHolder;

import consent.ActionCall;
import consent.ActionHandler;
import consent.ComponentHolder;
import consent.ConsentForm;
import consent.ConsentSettings;
import consent.ConsentState;
import consent.FormComponent;
import consent.FormLoader;
import consent.FormResources;
import consent.InstanceProvider;
import consent.LazyProvider;
import consent.MainThread;

import listeners.UpdateListener;

import analytics.ConditionalProperty;
import analytics.ConsentType;
import analytics.Event;
import analytics.EventNames;
import analytics.EventParams;
import analytics.EventProcessor;
import analytics.EventUtils;
import analytics.JobCallback;
import analytics.LogChannel;
import analytics.MeasurementBinder;
import app.measurement.AppDescriptor;
import app.measurement.MeasurementHost;
import analytics.MeasurementLog;
import analytics.MeasurementRuntime;
import app.measurement.MeasurementService;
import app.measurement.MixedStateHolder;
import analytics.NetworkFetcher;
import app.measurement.PropertyStore;
import analytics.ResponseRunnable;
import analytics.UserAttribute;
import analytics.WorkerThread;

import callbacks.SendCallback;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.B9;
import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.Cm;
import com.google.android.gms.internal.ads.ED;
import com.google.android.gms.internal.ads.Er;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Fs;
import com.google.android.gms.internal.ads.Iz;
import com.google.android.gms.internal.ads.KD;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.N5;
import com.google.android.gms.internal.ads.OF;
import com.google.android.gms.internal.ads.Pu;
import com.google.android.gms.internal.ads.RF;
import com.google.android.gms.internal.ads.TD;
import com.google.android.gms.internal.ads.T_2;
import com.google.android.gms.internal.ads.VD;
import com.google.android.gms.internal.ads.VF;
import com.google.android.gms.internal.ads.WE;
import com.google.android.gms.internal.ads.Wq;
import com.google.android.gms.internal.ads.YD;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.bE;
import com.google.android.gms.internal.ads.c5;
import com.google.android.gms.internal.ads.eD;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.k3_2;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.ads.n7;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.oD;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.tt;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.vu;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.yb;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.u2e1;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import tasks.ResultSource;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.DelegateHolder;

import query.CachedQuery;
import query.QueryCache;
import query.QueryRequest;

import androidx.work.impl.Processor;
import androidx.work.WorkerParameters;

import crashreports.Report;

import com.google.common.util.concurrent.ListenableFuture;
import futures.PostedTask;

import holders.RecordHolder;

import common.ArgChecks;
import common.ChainedProvider;

import linking.ProviderLink;

import support.MultiHolder;

import ipc.BaseServiceProxy;

import registry.Services;

import cookies.CookieUtil;

import requests.RequestWrapper;

import querygen.QueryLoader;

import offline.PingBuffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because kind is final, an instance always runs the same branch, but the three slots are public
 * and mutable, so code that assigns them afterwards must use the slots that branch reads.
 */
public final class DispatchTask implements Runnable {
    // selects which task run() performs
    public final int kind;
    /**
     * Third input slot; for example the SendCallback in kind 0, the reply Consumer in kind 1, the
     * work id string in kind 2 and the AppDescriptor in kinds 5 to 8.
     */
    public Object extra;
    /**
     * First input slot, usually the object acted on; for example the report queue in kind 0, the
     * Handler in kind 1, the runtime extras in kind 2, the fetcher in kind 9 and the host in kinds
     * 10 to 12.
     */
    public Object target;
    /**
     * Second input slot; for example the Report in kind 0, the Callable in kind 1, the Processor
     * in kind 2, the URL in kind 9 and the AtomicReference in kind 10.
     */
    public Object payload;

    /**
     * All three slots start null, so the fields this kind's branch reads must be assigned before
     * the task runs.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }

    /**
     * Maps first to target, second to payload and third to extra.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = first;
        this.payload = second;
        this.extra = third;
    }

    /**
     * Picked over the four-argument constructor by the added boolean, and maps first to payload,
     * second to extra and third to target instead.
     */
    public DispatchTask(Object first, Object second, Object third, int kind, boolean reordered) {
        this.kind = kind;
        this.payload = first;
        this.extra = second;
        this.target = third;
    }

    /**
     * Fixes kind 2; a null processor fails the Kotlin null check and throws before any slot is
     * filled.
     */
    public DispatchTask(Processor processor, String token, WorkerParameters.RuntimeExtras extras) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(processor, "processor");
        this.payload = processor;
        this.extra = token;
        this.target = extras;
    }

    /**
     * Used by kind 10. The AtomicReference in payload is both the result holder and the monitor,
     * and the whole body runs inside its lock so that the notify in finally is legal on every
     * exit. When consent is granted but the service is missing, or the call throws
     * RemoteException, the reference keeps whatever value it held before.
     */
    private void fetchAppInstanceId() {
        AtomicReference reference = (AtomicReference) this.payload;
        synchronized (reference) {
            MeasurementHost host = (MeasurementHost) this.target;
            try {
                if (host.getSettings().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementService service = host.service;
                    if (service == null) {
                        host.getLog().error.log("Failed to get app instance id");
                        return;
                    }
                    // The service result is stored first and then read back, so the caches below
                    // are updated from the same value a waiting thread will see.
                    reference.set(service.getAppInstanceId((AppDescriptor) this.extra));
                    String instanceId = (String) reference.get();
                    // A null id leaves the identity store and the settings untouched rather than
                    // clearing them.
                    if (instanceId != null) {
                        host.getIdentityStore().setAppInstanceId(instanceId);
                        host.getSettings().appInstanceId.set(instanceId);
                    }
                    // Runs after every call that reached the service, including when it returned
                    // null.
                    host.onServiceCalled();
                    return;
                }
                // When consent is denied, both cached ids and the reference are cleared, so a
                // waiter sees null rather than a stale id.
                host.getLog().debug.log("Analytics storage consent denied; will not get app instance id");
                host.getIdentityStore().setAppInstanceId(null);
                host.getSettings().appInstanceId.set(null);
                reference.set(null);
            } catch (RemoteException e) {
                host.getLog().error.logValue(e, "Failed to get app instance id");
                return;
            } finally {
                // Wakes one thread waiting on the reference; this runs on all four paths,
                // including the early returns, because it sits in finally.
                reference.notify();
            }
        }
    }

    /**
     * With no error, state.first is delivered. Otherwise the listener is read while holding
     * request.ˑ and is given the error. The marker call then depends on state.flag, and
     * onFinish, if set, runs last.
     */
    private void deliverResponse() {
        ((k3_2) this.payload).ˉ();
        MixedStateHolder state = (MixedStateHolder) this.extra;
        n3_2 v3Error = (n3_2) state.third;
        if (v3Error == null) {
            ((k3_2) this.payload).ʾ(state.first);
        } else {
            k3_2 request = (k3_2) this.payload;
            m3_2 listener;
            // Only the read of the listener field happens under request.ˑ; the listener itself is
            // called after the lock is released.
            synchronized (request.ˑ) {
                listener = request.ˠ;
            }
            listener.ʽ(v3Error);
        }
        if (((MixedStateHolder) this.extra).flag) {
            ((k3_2) this.payload).ʽ("intermediate-response");
        } else {
            ((k3_2) this.payload).ʿ("done");
        }
        // Optional last step; a kind 15 task built without a target skips it.
        aw onFinish = (aw) this.target;
        if (onFinish != null) {
            onFinish.run();
        }
    }

    /**
     * Packs the outcome of a kind 9 fetch into a ResponseRunnable and posts it to the fetcher's
     * worker, so the response is handled there and not on the thread that did the blocking I/O.
     * Kind 9 calls this once on each of its three exit paths, passing a null body whenever the
     * read did not finish.
     */
    public void postResponse(int statusCode, IOException error, byte[] body, Map headers) {
        WorkerThread worker = ((NetworkFetcher) this.target).getWorker();
        ResponseRunnable response = new ResponseRunnable(0);
        response.task = this;
        response.responseCode = statusCode;
        response.error = error;
        response.body = body;
        response.headers = headers;
        worker.post(response);
    }

    @Override
    public void run() {
        // Kinds 0 to 28 have their own cases; any other value, including negative ones, runs the
        // default cache lookup.
        switch (this.kind) {
            case 0: {
                // Sends the report and resets the tracker count to zero, then blocks this thread
                // for a rate-based delay before returning.
                ReportQueue queue = (ReportQueue) this.target;
                Report request = (Report) this.payload;
                SendCallback callback = (SendCallback) this.extra;
                queue.sendReport(request, callback);
                ((AtomicInteger) queue.tracker.count).set(0);
                // Base spacing in milliseconds between reports; a rate of 10 per minute gives 6000
                // ms, and a rate of 0 gives Infinity, which the cap below reduces to the maximum.
                double currentTimeDelay = 60000.0 / queue.ratePerMinute;
                double exponent = queue.backoffExponent();
                // Scales the base spacing by backoffBase raised to the exponent and caps it at
                // 3.6E6 ms. For example, base 2, exponent 3 and a rate of 10 give 8 * 6000 = 48000
                // ms.
                double delay = Math.min(3.6E06, Math.pow(queue.backoffBase, exponent) * currentTimeDelay);
                // Locale.US keeps the decimal point a dot, so 48000 ms is logged as "48.00 s" on
                // any device.
                String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0d)) + " s for report: " + request.identifier;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // An interrupt ends the pause early, is caught here, and the task then returns
                    // normally.
                    Thread.sleep((long) delay);
                } catch (InterruptedException e) {
                }
                return;
            }
            case 1: {
                // The Callable runs on the current thread, and any exception is caught with result
                // left null, so the consumer gets null both on failure and for a genuine null
                // result.
                Object result = null;
                try {
                    result = ((Callable) this.payload).call();
                } catch (Exception e2) {
                }
                Consumer reply = (Consumer) this.extra;
                // Posting through the Handler makes the reply Consumer run on the Handler's
                // thread, not on the thread that ran the Callable.
                PostedTask replyTask = new PostedTask(reply, 3, result);
                ((Handler) this.target).post(replyTask);
                return;
            }
            // Starts the androidx.work job with the id in extra and the runtime extras in target.
            case 2: {
                ((Processor) this.payload).startWork((String) this.extra, (WorkerParameters.RuntimeExtras) this.target);
                return;
            }
            case 3: {
                String actionName = (String) this.payload;
                // A null or empty action name skips all parsing and ends with the error log below.
                if (!TextUtils.isEmpty(actionName)) {
                    // Lowercased with a fixed locale, so handlers and log lines see the
                    // lowercase form whatever the device's language.
                    String action = actionName.toLowerCase(Locale.US);
                    String args = (String) this.extra;
                    JSONObject object;
                    // Null or empty args become an empty JSON object; malformed args are logged
                    // and dropped without calling any handler.
                    if (TextUtils.isEmpty(args)) {
                        object = new JSONObject();
                    } else {
                        try {
                            object = new JSONObject(args);
                        } catch (JSONException e) {
                            Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + args);
                            return;
                        }
                    }
                    Log.d("UserMessagingPlatform", "Action[" + action + "]: " + object.toString());
                    // Handlers are tried in array order. Each one runs on its own executor, but
                    // task.get() blocks here until it finishes, so only one handler runs at a
                    // time.
                    int index = 0;
                    while (true) {
                        ActionHandler[] handlers = (ActionHandler[]) this.target;
                        if (index >= handlers.length) {
                            return;
                        }
                        ActionHandler handler = handlers[index];
                        ActionCall call = new ActionCall(handler, action, object, 0);
                        FutureTask task = new FutureTask<>(call);
                        handler.getExecutor().execute(task);
                        try {
                            // the first handler that reports true consumes the action
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            Log.d("UserMessagingPlatform", Iz.ˠ("Failed to run Action[", action, "]: "), e.getCause());
                        } catch (InterruptedException e) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + action + "]: ", e);
                        }
                        index++;
                    }
                }
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                return;
            }
            case 4: {
                ComponentHolder holder = (ComponentHolder) this.payload;
                // getClass() throws NullPointerException when the holder is null, before anything
                // is posted.
                holder.getClass();
                UpdateListener updateListener = (UpdateListener) this.extra;
                // The update listener is posted through the holder's Handler first, whatever the
                // status, so it is notified even when no form is loaded.
                CallbackRunnable notifier = new CallbackRunnable(updateListener, 8);
                ((Handler) holder.base).post(notifier);
                // A status of 2 skips form loading; any other status tries to build and cache a
                // form.
                if (((ConsentState) this.target).status != 2) {
                    FormLoader formLoader = (FormLoader) holder.formLoader;
                    FormResources resources = (FormResources) formLoader.resources.get();
                    // Without resources the form cannot be built; the failure is logged and
                    // nothing is posted.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        FormComponent component = (FormComponent) formLoader.componentFactory.create();
                        component.getClass();
                        ComponentHolder components = component.components;
                        InstanceProvider appProvider = (InstanceProvider) components.base;
                        LazyProvider uiDispatchExecutor = LazyProvider.of(new MultiHolder(appProvider, 12));
                        InstanceProvider sdkRepository = new InstanceProvider(resources);
                        // The delegate is created empty and passed into settingsRepository before
                        // it has a target. It is filled in below with the provider that itself
                        // depends on settingsRepository, which closes the cycle between the two.
                        DelegateHolder formDelegate = new DelegateHolder(9, false);
                        InstanceProvider appProvider2 = (InstanceProvider) components.base;
                        LazyProvider writeExecutor = (LazyProvider) components.executorProvider;
                        ConsentSettings settings = (ConsentSettings) components.settingsProvider;
                        LazyProvider infoProvider = (LazyProvider) components.infoProvider;
                        ChainedProvider settingsRepository = new ChainedProvider(appProvider2, uiDispatchExecutor, writeExecutor, settings, formDelegate, infoProvider, 2);
                        ProviderLink link = new ProviderLink(uiDispatchExecutor, settingsRepository, 4, false);
                        LazyProvider loaderProvider = (LazyProvider) components.loaderProvider;
                        LazyProvider providerSr = LazyProvider.of(new ChainedProvider(appProvider2, loaderProvider, uiDispatchExecutor, infoProvider, sdkRepository, link, 1));
                        // The delegate may be filled only once; a target that is already set
                        // throws IllegalStateException.
                        if ((LazyProvider) formDelegate.target != null) {
                            throw new IllegalStateException();
                        }
                        formDelegate.target = providerSr;
                        // Calling get() on the lazy provider builds the form through the chain
                        // wired above, and the form is marked prepared before it is handed over.
                        ConsentForm consentForm = (ConsentForm) ((LazyProvider) formDelegate.target).get();
                        consentForm.prepared = true;
                        // The prepared form is given to the loader on the main thread's Handler,
                        // not on the thread that built it.
                        MainThread.handler.post(new PostedTask(formLoader, 10, consentForm));
                    }
                }
                return;
            }
            case 5: {
                MeasurementBinder messaging2 = (MeasurementBinder) this.target;
                // The processor is made ready before any property is written or removed.
                messaging2.processor.ensureReady();
                ConditionalProperty content = (ConditionalProperty) this.payload;
                Object topicName = content.property.getValue();
                AppDescriptor app = (AppDescriptor) this.extra;
                // A property with a null value means remove it; any non-null value is stored.
                if (topicName == null) {
                    messaging2.processor.removeProperty(content, app);
                    return;
                } else {
                    messaging2.processor.storeProperty(content, app);
                    return;
                }
            }
            case 6: {
                MeasurementBinder messaging3 = (MeasurementBinder) this.target;
                messaging3.getClass();
                Event event = (Event) this.payload;
                // Campaign events tagged "referrer broadcast" or "referrer API" in "_cis" are
                // logged as filtered and renamed "_cmpx", keeping their params, origin and
                // timestamp. Null params or an empty bundle skip this check.
                boolean isCampaign = "_cmp".equals(event.name);
                EventProcessor processor = messaging3.processor;
                if (isCampaign) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String string = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                MeasurementLog log = processor.getLog();
                                String eventText = event.toString();
                                log.info.logValue(eventText, "Event has been filtered ");
                                String origin = event.origin;
                                long timestamp = event.timestamp;
                                EventParams originalParams = event.params;
                                event = new Event("_cmpx", originalParams, origin, timestamp);
                            }
                        }
                    }
                }
                String eventName = event.name;
                PropertyStore store = processor.properties;
                EventUtils utils = processor.utils;
                EventProcessor.ensureInitialized(store);
                AppDescriptor app = (AppDescriptor) this.extra;
                // The rule engine is used only when the package name is non-empty and has a config
                // whose ˌ() is non-zero; otherwise the event goes straight to handleEvent at the
                // end of this case.
                String configKey = app.packageName;
                if (!TextUtils.isEmpty(configKey)) {
                    n0_2 config = (n0_2) store.configs.getOrDefault(configKey, null);
                    if (config != null && config.ˌ() != 0) {
                        LogChannel verbose = processor.getLog().verbose;
                        String packageName = app.packageName;
                        verbose.logValue(packageName, "EES config found for");
                        PropertyStore store2 = processor.properties;
                        EventProcessor.ensureInitialized(store2);
                        u2e1 runtime = null;
                        if (!TextUtils.isEmpty(packageName)) {
                            runtime = (u2e1) store2.runtimeCache.lookup(packageName);
                        }
                        // When a config exists but no runtime is cached for the package, the event
                        // is handled unchanged.
                        if (runtime == null) {
                            processor.getLog().verbose.logValue(packageName, "EES not loaded for");
                            messaging3.handleEvent(event, app);
                            return;
                        }
                        boolean applied = false;
                        try {
                            EventProcessor.ensureInitialized(utils);
                            // Params are turned into a map and the name is translated with
                            // EventNames; a name with no mapping is passed on as it is.
                            HashMap map = EventUtils.toMap(event.params.toBundle(), true);
                            String mappedName = EventNames.translate(eventName, EventNames.shortNames, EventNames.longNames);
                            String eesName = mappedName == null ? eventName : mappedName;
                            applied = runtime.ʻ(new com.google.android.gms.internal.measurement.u2bc(eesName, event.timestamp, map));
                        } catch (k_2 e) {
                            MeasurementLog log = processor.getLog();
                            String appId = app.appId;
                            log.error.logValues(appId, eventName, "EES error. appId, eventName");
                        }
                        if (!applied) {
                            processor.getLog().verbose.logValue(eventName, "EES was not applied to event");
                            messaging3.handleEvent(event, app);
                            return;
                        }
                        RecordHolder record = runtime.ʼ;
                        // When the engine's current record differs from the original one, the
                        // edited record is handled instead of the incoming event; otherwise the
                        // incoming event is handled.
                        boolean unchanged = ((com.google.android.gms.internal.measurement.u2bc) record.current)
                                .equals((com.google.android.gms.internal.measurement.u2bc) record.original);
                        RecordHolder record2 = runtime.ʼ;
                        if (!unchanged) {
                            processor.getLog().verbose.logValue(eventName, "EES edited event");
                            EventProcessor.ensureInitialized(utils);
                            messaging3.handleEvent(EventUtils.toEvent((com.google.android.gms.internal.measurement.u2bc) record2.current), app);
                        } else {
                            messaging3.handleEvent(event, app);
                        }
                        // Events the engine added are each handled after the main event, in list
                        // order.
                        if (!runtime.ʼ.added.isEmpty()) {
                            for (com.google.android.gms.internal.measurement.u2bc eventRecord : (ArrayList<com.google.android.gms.internal.measurement.u2bc>) record2.added) {
                                MeasurementLog log = processor.getLog();
                                String createdName = eventRecord.ʺ;
                                log.verbose.logValue(createdName, "EES logging created event");
                                EventProcessor.ensureInitialized(utils);
                                messaging3.handleEvent(EventUtils.toEvent(eventRecord), app);
                            }
                        }
                        return;
                    }
                }
                messaging3.handleEvent(event, app);
                return;
            }
            case 7: {
                MeasurementBinder messaging4 = (MeasurementBinder) this.target;
                messaging4.processor.ensureReady();
                // Processes the event with the string held in extra once the processor is ready.
                messaging4.processor.processEvent((Event) this.payload, (String) this.extra);
                return;
            }
            case 8: {
                MeasurementBinder messaging5 = (MeasurementBinder) this.target;
                messaging5.processor.ensureReady();
                UserAttribute attribute = (UserAttribute) this.payload;
                Object value = attribute.getValue();
                AppDescriptor app = (AppDescriptor) this.extra;
                // Same rule as kind 5: a null attribute value removes the attribute by name; any
                // other value stores it.
                if (value == null) {
                    messaging5.processor.removeAttribute(attribute.name, app);
                    return;
                }
                messaging5.processor.storeAttribute(attribute, app);
                return;
            }
            case 9: {
                NetworkFetcher fetcher = (NetworkFetcher) this.target;
                WorkerThread worker = ((MeasurementRuntime) fetcher.runtime).worker;
                // Both runtime checks run before any network access.
                MeasurementRuntime.checkInitialized(worker);
                worker.checkOnWorkerThread();
                int responseCode = 0;
                Map<String, List<String>> headers = null;
                HttpURLConnection conn = null;
                byte[] body;
                try {
                    URL url = (URL) this.payload;
                    // takes and releases the class lock before connecting
                    synchronized (p_2.class) {
                    }
                    URLConnection urlConnection = url.openConnection();
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    conn = (HttpURLConnection) urlConnection;
                    conn.setDefaultUseCaches(false);
                    // 60 s to connect and 61 s to read.
                    conn.setConnectTimeout(60000);
                    conn.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status comes back to the caller as the
                    // response code.
                    conn.setInstanceFollowRedirects(false);
                    conn.setDoInput(true);
                    // Reading the response code sends the request; headers and body are read only
                    // after it succeeds.
                    responseCode = conn.getResponseCode();
                    headers = conn.getHeaderFields();
                    body = NetworkFetcher.readBody(conn);
                } catch (IOException e3) {
                    // If the failure happened after the status was read, for example while reading
                    // the body, the real code and headers are still posted; an earlier failure
                    // posts 0 and null headers.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    postResponse(responseCode, e3, null, headers);
                    return;
                } catch (Throwable th) {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    postResponse(responseCode, null, null, headers);
                    throw th;
                }
                conn.disconnect();
                postResponse(responseCode, null, body, headers);
                return;
            }
            case 10:
                fetchAppInstanceId();
                return;
            case 11: {
                // Same flow as fetchAppInstanceId, but the result goes to the listener through the
                // result sender instead of a shared reference.
                AppDescriptor app = (AppDescriptor) this.payload;
                com.google.android.gms.internal.measurement.u_2 listener = (com.google.android.gms.internal.measurement.u_2) this.extra;
                MeasurementHost messenger = (MeasurementHost) this.target;
                String instanceId = null;
                try {
                    if (messenger.getSettings().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementService service = messenger.service;
                        if (service == null) {
                            messenger.getLog().error.log("Failed to get app instance id");
                        } else {
                            instanceId = service.getAppInstanceId(app);
                            if (instanceId != null) {
                                messenger.getIdentityStore().setAppInstanceId(instanceId);
                                messenger.getSettings().appInstanceId.set(instanceId);
                            }
                            messenger.onServiceCalled();
                        }
                    } else {
                        messenger.getLog().debug.log("Analytics storage consent denied; will not get app instance id");
                        messenger.getIdentityStore().setAppInstanceId(null);
                        messenger.getSettings().appInstanceId.set(null);
                    }
                } catch (RemoteException e4) {
                    messenger.getLog().error.logValue(e4, "Failed to get app instance id");
                } finally {
                    // Sent in finally, so the listener always gets an answer: the id, or null when
                    // consent is denied, the service is missing or the call fails.
                    messenger.getResultSender().sendString(instanceId, listener);
                }
                return;
            }
            case 12: {
                AppDescriptor app = (AppDescriptor) this.payload;
                MeasurementHost messenger2 = (MeasurementHost) this.target;
                MeasurementService service2 = messenger2.service;
                if (service2 == null) {
                    // With no service bound the parameters are logged as not sent; neither this
                    // path nor a RemoteException retries.
                    messenger2.getLog().error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        service2.setDefaultEventParameters(app, (Bundle) this.extra);
                    } catch (RemoteException e5) {
                        messenger2.getLog().error.logValue(e5, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            case 13: {
                // payload holds the service, which is cast to JobCallback and told to finish the
                // job whose parameters are in target, after the log line.
                MultiHolder jobHolder = (MultiHolder) this.payload;
                ((MeasurementLog) this.extra).verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) (Service) jobHolder.value).finishJob((JobParameters) this.target);
                return;
            }
            case 14: {
                yb ybVar = (yb) this.payload;
                ybVar.getClass();
                // Same shape as kind 25, differing only in the number passed to ʿ and in wrapping
                // the snapshot, rect and view in YD instead of ZD.
                bE engine = ((oD) ybVar.ˏ).ˍ.g;
                VD contextSnapshot = engine.ˆ();
                T_2 rect = (T_2) this.extra;
                eD browserview = (eD) this.target;
                engine.ʿ(contextSnapshot, 1017, new YD(contextSnapshot, rect, browserview));
                return;
            }
            case 15:
                deliverResponse();
                return;
            case 16: {
                Ad container = ((wd) this.target).f;
                // When the container is absent, the two strings are dropped.
                if (container != null) {
                    container.ʼ("error", "what", (String) this.payload, "extra", (String) this.extra);
                }
                return;
            }
            case 17: {
                // Passes the string in extra and the callback in target to c on the Fe in payload.
                ValueCallback<String> cb = (ValueCallback) this.target;
                ((Fe) this.payload).c((String) this.extra, cb);
                return;
            }
            case 18: {
                // Sets event_state to 1 on every buffered ping row whose gws_query_id equals the
                // string in extra, binding it through whereArgs rather than placing it in the SQL.
                ContentValues values = new ContentValues();
                values.put("event_state", Integer.valueOf(1));
                String[] whereArgs = {(String) this.extra};
                SQLiteDatabase database = (SQLiteDatabase) this.payload;
                database.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                // Runs only after the update has returned, on the same database.
                Cm.ˆ(database, (PingBuffer) this.target);
                return;
            }
            case 19: {
                mn fetchTask = (mn) this.payload;
                fn snapshotTask = fetchTask.ʻ;
                nq response = (nq) this.target;
                sq result = (sq) this.extra;
                // response.s is passed with TimeUnit.SECONDS alongside the future from ʺ.
                ListenableFuture future = ht.B(snapshotTask.ʺ(result, response), response.s, TimeUnit.SECONDS, fetchTask.ʾ);
                Lj transformer = new Lj(fetchTask, 8);
                // The Lj transform is attached as a listener that runs on the fetchTask.ʼ executor
                // when the future completes.
                future.addListener(new aw(future, 0, transformer), fetchTask.ʼ);
                return;
            }
            case 20: {
                Er builder = (Er) this.payload;
                lr event = Fs.ˁ(builder.ʺ, 14);
                event.ʿ();
                event.ˌ(builder.ʼ.ˈ((String) this.extra));
                pr tracker = (pr) this.target;
                // With no tracker the finished event goes to builder.ʽ; with one, the tracker
                // receives the event and then has ˁ() called.
                if (tracker == null) {
                    builder.ʽ.ʻ(event.ˍ());
                } else {
                    tracker.ʺ(event);
                    tracker.ˁ();
                }
                return;
            }
            case 21: {
                ot request = (ot) this.extra;
                ResultSource completion = (ResultSource) this.target;
                xt overlayService = (xt) this.payload;
                // The caller package is read before the try block so the RemoteException log can
                // include it.
                String callerPackage = overlayService.ʻ;
                try {
                    Cb connection = overlayService.ʺ;
                    if (connection == null) {
                        throw null;
                    }
                    nt remote = (nt) connection.ˤ;
                    // When the remote binder is null nothing is sent and the completion is not
                    // touched here.
                    if (remote != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", callerPackage);
                        xt.ʻ(request.ʺ, new tt(bundle, 6));
                        xt.ʻ(request.ʻ, new tt(bundle, 7));
                        vt callback = new vt(overlayService, completion);
                        BaseServiceProxy proxy = (lt) remote;
                        // Kind 21 writes only the bundle and callback and uses transaction code 2.
                        // Parcel values are read back in the order they are written.
                        Parcel parcel = proxy.obtainRequest();
                        c5.ʼ(parcel, bundle);
                        c5.ʾ(parcel, callback);
                        proxy.transact(parcel, 2);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged with the caller package and otherwise swallowed,
                    // so run() returns normally.
                    Object[] args = {callerPackage};
                    xt.ʼ.ʻ(e, "dismiss overlay display from: %s", args);
                }
                return;
            }
            case 22: {
                qt request = (qt) this.extra;
                ResultSource completion = (ResultSource) this.target;
                xt overlayService = (xt) this.payload;
                String callerPackage = overlayService.ʻ;
                try {
                    Cb connection = overlayService.ʺ;
                    if (connection == null) {
                        throw null;
                    }
                    nt remote = (nt) connection.ˤ;
                    if (remote != null) {
                        // The bundle carries the window token, gravity, vertical margin, width and
                        // fixed zero display and trigger modes, plus the values set through the tt
                        // calls.
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", callerPackage);
                        bundle.putBinder("windowToken", request.ʺ);
                        xt.ʻ(request.ʿ, new tt(bundle, 8));
                        bundle.putInt("layoutGravity", request.ʼ);
                        bundle.putFloat("layoutVerticalMargin", request.ʽ);
                        bundle.putInt("displayMode", 0);
                        bundle.putInt("triggerMode", 0);
                        bundle.putInt("windowWidthPx", request.ʾ);
                        xt.ʻ(null, new tt(bundle, 1));
                        xt.ʻ(null, new tt(bundle, 2));
                        xt.ʻ(request.ʻ, new tt(bundle, 3));
                        xt.ʻ(null, new tt(bundle, 4));
                        bundle.putBoolean("stableSessionToken", true);
                        vt callback = new vt(overlayService, completion);
                        BaseServiceProxy proxy = (lt) remote;
                        // Unlike kind 21, the caller package string is written before the bundle
                        // and the transaction code is 1, so the receiving side must read in this
                        // order.
                        Parcel parcel = proxy.obtainRequest();
                        parcel.writeString(callerPackage);
                        c5.ʼ(parcel, bundle);
                        c5.ʾ(parcel, callback);
                        proxy.transact(parcel, 1);
                    }
                } catch (RemoteException e) {
                    // As in kind 21, a failed call is only logged.
                    Object[] args = {callerPackage};
                    xt.ʼ.ʻ(e, "show overlay display from: %s", args);
                }
                return;
            }
            case 23: {
                ED ed = (ED) this.payload;
                ed.getClass();
                Pu pu = ((vu) this.extra).ˁ();
                bE engine = ed.ʼ;
                TD td = engine.ˡ;
                td.getClass();
                N5 n = engine.ː;
                n.getClass();
                // ˎ is always replaced from the new list; ˑ and ˠ change only when the list is
                // non-empty, and otherwise keep their earlier values.
                n.ˎ = yu.ˑ(pu);
                if (!pu.isEmpty()) {
                    n.ˑ = (RF) pu.get(0);
                    // target is null-checked only on this path, so an empty list accepts a null
                    // target.
                    RF rf = (RF) this.target;
                    rf.getClass();
                    n.ˠ = rf;
                }
                // ː is built once, from the first state seen, and reused on later runs.
                if (n.ː == null) {
                    n.ː = N5.ˢ(td, (yu) n.ˎ, n.ˑ, n.ˍ);
                }
                n.a(td.M0());
                return;
            }
            case 24: {
                bE engine = ((KD) ((hs) this.payload).ˎ).ˁ;
                // The pair in extra supplies the Integer and RF arguments, and target the OF.
                Pair pair = (Pair) this.extra;
                engine.ʼ((Integer) pair.first, (RF) pair.second, (OF) this.target);
                return;
            }
            case 25: {
                Wq wq = (Wq) this.payload;
                wq.getClass();
                bE engine = ((oD) wq.ˏ).ˍ.g;
                VD contextSnapshot = engine.ˆ();
                T_2 rect = (T_2) this.extra;
                eD browserview = (eD) this.target;
                engine.ʿ(contextSnapshot, 1009, new ZD(contextSnapshot, rect, browserview));
                return;
            }
            case 26: {
                RF rf = ((WE) this.payload).ʺ;
                // Forwards the RF from the WE in payload, with 0 as the first argument, to ʼ on
                // the VF in extra.
                OF of = (OF) this.target;
                ((VF) this.extra).ʼ(0, rf, of);
                return;
            }
            case 27: {
                // When the adapter's delegate is null, the string and map are dropped.
                B9 b = (ve) ((AdapterHolder) this.payload).delegate;
                if (b != null) {
                    b.ʺ((String) this.extra, (HashMap) this.target);
                }
                return;
            }
            case 28: {
                QueryRequest request = (QueryRequest) this.payload;
                request.getClass();
                // getClass() throws if the cookies service is null, before the cookie manager is
                // fetched.
                Services.instance.cookies.getClass();
                CookieManager manager = CookieUtil.getCookieManager();
                // Third-party cookie acceptance is read for the request's WebView, and is false
                // when no CookieManager is available.
                boolean accepted = manager != null ? manager.acceptThirdPartyCookies(request.webView) : false;
                Bundle bundle = (Bundle) this.extra;
                // The flag is written into the caller's own bundle in extra, which is then wrapped
                // and sent with the load.
                bundle.putBoolean("accept_3p_cookie", accepted);
                MultiHolder extras = new MultiHolder(24);
                extras.putBundle(bundle);
                RequestWrapper adRequest = new RequestWrapper(extras);
                n7 n = (n7) this.target;
                QueryLoader.load(request.context, adRequest, n);
                return;
            }
            default: {
                QueryCache cache = (QueryCache) this.payload;
                cache.getClass();
                Object view = this.extra;
                // Results are cached per third-party cookie setting; anything in extra that is not
                // a WebView uses the false key.
                boolean thirdPartyCookies = false;
                if (view instanceof WebView) {
                    Services.instance.cookies.getClass();
                    CookieManager manager = CookieUtil.getCookieManager();
                    if (manager != null) {
                        thirdPartyCookies = manager.acceptThirdPartyCookies((WebView) view);
                    }
                }
                HashMap cached = cache.cached;
                Boolean key = thirdPartyCookies;
                CachedQuery entry = (CachedQuery) cached.get(key);
                Pair pair = (Pair) this.target;
                if (entry != null) {
                    Services.instance.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // An entry is fresh only while expiresAt is strictly after now; an entry with
                    // expiresAt equal to now counts as expired and falls through to the pending
                    // queue.
                    if (entry.expiresAt > currentTimeMillis) {
                        cache.deliver(entry, pair, true);
                        return;
                    }
                }
                // Requests with no fresh entry wait in a list per key, created the first time that
                // key is seen; an expired entry is left in the cache here.
                HashMap pending = cache.pending;
                List list = (List) pending.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(key, list);
                }
                list.add(pair);
                return;
            }
        }
    }

    /**
     * Fixes kind 9. The name is only passed to ArgChecks.checkNotEmpty; the task keeps the fetcher
     * in target, the URL in payload and the callback in extra.
     */
    public DispatchTask(NetworkFetcher fetcher, String name, URL url, DelegateHolder callback) {
        this.kind = 9;
        this.target = fetcher;
        ArgChecks.checkNotEmpty(name);
        this.payload = url;
        this.extra = callback;
    }
}

/*
 * Adapts one object to many unrelated callback interfaces: each constructor or factory stores a
 * target and a kind, and each interface method casts target to the one type it expects and
 * forwards work to it. Only create() reads kind; every other method relies on the holder having
 * been built around the matching object, and a mismatch shows up as a ClassCastException. Roles
 * include WebView message handling, datastore updates, dependency factories, RecyclerView child
 * bounds, Room migration indexing, the license screen, remote-config lookup, profile-install
 * results and measurement sessions. The session methods share state through the wrapped manager
 * and must run on its worker thread.
 */
package app.support;

import app.ads.AdOverlayHost;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import app.callbacks.TaskRunnable;

import app.components.AppRegistry;

import store.ConfigSection;
import store.ConfigSnapshot;
import store.ConfigStore;

import kotlin.coroutines.Continuation;

import app.datastore.SingleProcessStore;
import app.datastore.StoreHandler;
import app.datastore.StoreInput;

import app.events.MeasurementEventListener;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.inject.ApplicationHolder;
import app.inject.ApplicationModule;
import app.inject.Checks;
import app.inject.Dependencies;
import app.inject.InstanceFactory;
import app.inject.InstanceProvider;
import app.inject.ServiceModule;
import app.inject.SharedDependency;

import app.licenses.LicenseReader;

import app.measurement.ConsentParser;
import app.measurement.ConsentStatus;
import app.measurement.EventCallback;
import app.measurement.EventRecorder;
import app.measurement.MeasurementRuntime;
import app.measurement.NetworkCallback;
import app.measurement.SessionManager;
import app.measurement.UploadService;

import app.messaging.MessagePort;

import app.parcel.License;

import app.datastore.UpdateMessage;

import app.rating.RatingComponent;
import config.RemoteConfig;

import app.recycler.BoundsCallback;

import app.resources.PackageResources;

import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.service.ServiceBinding;

import app.tasks.CompletionCallback;
import tasks.PendingResult;
import app.tasks.SuccessCallback;
import app.tasks.TaskHolder;

import app.util.PeerFactory;

import app.webkit.WebMessageData;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Fs;
import com.google.android.gms.internal.ads.Jc;
import com.google.android.gms.internal.ads.Me;
import com.google.android.gms.internal.ads.Sr;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.oss.licenses.OssLicensesActivity;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class DelegateHolder implements WebMessageListenerBoundaryInterface, DataStore, StoreHandler, InstanceFactory, EventCallback, NetworkCallback, SuccessCallback, CompletionCallback, Observer, BoundsCallback, Me {
    // Selects which of the implemented roles this instance serves.
    public final int kind;
    /**
     * Stays null for holders from the (int, boolean) constructor until it is assigned;
     * createFromContext can also leave it null.
     */
    public Object target;

    /**
     * Builds a kind-27 holder whose target is the rating component's config. If the first registry
     * lookup throws IllegalStateException, the registry is initialized from the application
     * context and the lookup is tried once more. A second failure, or a NullPointerException on
     * either try, leaves target null, which getRatingMinimumCalls turns into 0.
     */
    public static DelegateHolder createFromContext(ContextWrapper context) {
        DelegateHolder holder = new DelegateHolder(27, false);
        try {
            holder.target = ((RatingComponent) AppRegistry.getInstance().getComponent(RatingComponent.class)).getConfig();
        } catch (IllegalStateException ex) {
            AppRegistry.initialize(context.getApplicationContext());
            try {
                holder.target = ((RatingComponent) AppRegistry.getInstance().getComponent(RatingComponent.class)).getConfig();
            } catch (IllegalStateException | NullPointerException e) {
                holder.target = null;
            }
        } catch (NullPointerException e) {
            holder.target = null;
        }
        return holder;
    }

    /**
     * Only a single character goes to ConsentParser; null, "" or a longer value such as "ab"
     * become UNINITIALIZED without calling it. The status is stored as target with kind 11.
     */
    public static DelegateHolder fromCharacter(String value) {
        ConsentStatus mode = TextUtils.isEmpty(value) || value.length() > 1 ? ConsentStatus.UNINITIALIZED : ConsentParser.fromCode(value.charAt(0));
        return new DelegateHolder(mode, 11);
    }

    /**
     * A non-empty origin always ends in IllegalStateException. A null or empty origin records
     * params as an "_err" event under origin "auto", stamped with the current wall-clock time. The
     * getClass() calls only force a NullPointerException when the runtime or clock is null.
     */
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            EventRecorder client = (EventRecorder) target;
            ((MeasurementRuntime) client.runtime).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }

        EventRecorder recorder = (EventRecorder) target;
        ((MeasurementRuntime) recorder.runtime).clock.getClass();
        recorder.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    /**
     * Returns the wrapped store's flow as is, so collectors see exactly that store's emissions.
     */
    @Override
    public Flow getData() {
        return ((SingleProcessStore) target).dataFlow;
    }

    /**
     * Declares to the WebView boundary the two listener features this object handles.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        };
    }

    /**
     * Turns a posted web message into MessagePorts and a WebMessageData, then acts only on a
     * string payload holding JSON with method and data.adSessionId. "startSession" and
     * "finishSession" go to the session map reached through the wrapped object, other methods are
     * ignored, and malformed JSON is logged rather than thrown.
     */
    @Override
    public void onPostMessage(
            WebView view,
            InvocationHandler handler,
            Uri requestOrigin,
            boolean isMainFrame,
            InvocationHandler receiverHandler) {
        WebMessagePayloadBoundaryInterface.Source messageBoundary =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.Source.class, handler);
        InvocationHandler[] handlerPorts = messageBoundary.getPorts();
        MessagePort[] webMessagePorts = new MessagePort[handlerPorts.length];
        // Each boundary port handler gets its own MessagePort at the same index.
        for (int i = 0; i < handlerPorts.length; ++i) {
            MessagePort port = new MessagePort();
            port.boundary =
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, handlerPorts[i]);
            webMessagePorts[i] = port;
        }
        WebMessageData message;
        // With payload support, type 0 is read as a string and type 1 as an array buffer; without
        // it the data is always read as a string.
        if (FeatureList.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface payloadBoundary =
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                            WebMessagePayloadBoundaryInterface.class,
                            messageBoundary.getMessagePayload());
            switch (payloadBoundary.getType()) {
                case 1:
                    message = new WebMessageData(payloadBoundary.getAsArrayBuffer());
                    break;
                case 0:
                    message = new WebMessageData(payloadBoundary.getAsString());
                    break;
                default:
                    // Unknown payload type: the message is dropped.
                    message = null;
                    break;
            }
        } else {
            String messageString = messageBoundary.getData();
            message = new WebMessageData(messageString);
        }
        if (message == null) {
            return;
        }
        JsReplyProxyBoundaryInterface replyProxyBoundaryInterface =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                        JsReplyProxyBoundaryInterface.class, receiverHandler);
        JavaScriptReplyProxyImpl replyProxy =
                (JavaScriptReplyProxyImpl)
                        replyProxyBoundaryInterface.getOrCreatePeer(
                                new PeerFactory(replyProxyBoundaryInterface, 6));
        wj manager = (wj) target;

        int type = message.type;
        // Only string messages (type 0) go on to JSON parsing; an array-buffer message (type 1)
        // throws IllegalStateException here.
        if (type != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + (type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String")
                    + " expected, but got " + "String");
        }
        String messageString = message.text;
        try {
            JSONObject jsonObject = new JSONObject(messageString);
            // getString and getJSONObject throw JSONException on a missing key, so a message
            // lacking method, data or data.adSessionId is logged and dropped. For example
            // {"method":"startSession","data":{"adSessionId":"a1"}} is passed on with id "a1".
            String method = jsonObject.getString("method");
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String sessionId = dataObject.getString("adSessionId");

            if (method.equals("startSession")) {
                Jc.ˠ((Jc) manager.ˎ, sessionId);
            } else if (method.equals("finishSession")) {
                // An unknown id does nothing. A known one has its entry's method called, then the
                // entry is removed, so a second finish for the same id is a no-op.
                Sr service = (Sr) ((Jc) manager.ˎ).ː.get(sessionId);
                if (service != null) {
                    service.ʺ();
                    ((Jc) manager.ˎ).ː.remove(sessionId);
                }
            }
        } catch (JSONException e) {
            Fs.ː("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    /**
     * Kind 7 builds an ApplicationModule from the held ApplicationHolder's application. Kind 8
     * builds a ServiceModule from the held ServiceBinding and the default shared dependency, which
     * must be non-null. Every other kind delegates to the held InstanceProvider, and a null
     * provider throws IllegalStateException.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 7: {
                Application application = (Application) ((ApplicationHolder) target).application;
                return new ApplicationModule(application);
            }
            case 8: {
                SharedDependency dependency = Dependencies.DEFAULT;
                Checks.checkNotNull(dependency);
                return new ServiceModule((ServiceBinding) target, dependency);
            }
            default: {
                InstanceProvider factory = (InstanceProvider) target;
                if (factory != null) {
                    return factory.create();
                }
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Wraps the transform in an UpdateMessage with a null second argument and returns the store's
     * handleUpdate result unchanged to the caller.
     */
    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        UpdateMessage message = new UpdateMessage(transform, null);
        return ((SingleProcessStore) target).handleUpdate(message, continuation);
    }

    /**
     * Forwards the input to the function stored by the Function1 constructor and returns its
     * result.
     */
    @Override
    public Object dispatch(StoreInput message) {
        return ((Function1) (Lambda) target).invoke(message);
    }

    @Override
    public int getParentEnd() {
        // Height minus bottom padding; for example, height 300 and bottom padding 20 give 280.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Forwards all five response arguments unchanged to the wrapped upload service.
     */
    @Override
    public void onNetworkError(String url, int statusCode, IOException error, byte[] body, Map headers) {
        ((UploadService) target).onUploadResponse(url, statusCode, error, body, headers);
    }

    /**
     * Ignores the result. target must itself be a DelegateHolder whose own target is a TaskHolder,
     * and that holder's pending object is signalled.
     */
    @Override
    public void onCompleted(Object result) {
        ((TaskHolder) ((DelegateHolder) target).target).pending.signal();
    }

    @Override
    public void onChanged(Object lifecycleOwner) {
        // Acts only on a non-null argument while the fragment shows as a dialog. A view that already
        // has a parent cannot become the dialog content.
        if (lifecycleOwner != null) {
            DialogFragment fragment = (DialogFragment) target;
            if (fragment.getShowsDialog()) {
                View view = fragment.requireView();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                    }
                    fragment.getDialog().setContentView(view);
                }
            }
        }
    }

    /**
     * Decorated top of the child minus its top margin; a decorated top of 120 with topMargin 8
     * gives 112.
     */
    @Override
    public int getChildStart(View child) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        ((RecyclerView.LayoutManager) target).getClass();
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(child) - lp.topMargin;
    }

    /**
     * Indexes migrations in target's LinkedHashMap as start version mapped to a TreeMap from end
     * version to migration, so the ends for each start stay sorted. A later migration with the
     * same start and end replaces the earlier one after a warning. Adding 1→3 and then 1→2 gives
     * {1: {2: m12, 3: m13}}. target must be the LinkedHashMap that the int constructor creates for
     * any value other than 29.
     */
    public void addMigrations(Migration... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (Migration m : migrations) {
            int start = m.startVersion;
            int end = m.endVersion;
            LinkedHashMap delegate = (LinkedHashMap) target;
            TreeMap inner = (TreeMap) delegate.get(start);
            if (inner == null) {
                inner = new TreeMap();
                delegate.put(start, inner);
            }
            if (inner.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + inner.get(end) + " with " + m);
            }
            inner.put(end, m);
        }
    }

    /**
     * Fills the license screen of the held activity. It returns early once the activity is
     * destroyed or finishing, so a late result never touches a dead UI. The layout and both views
     * are found by name in the resources of the chosen package. The text comes from the cached
     * string, from a byte range of a license file, or from the app's raw third_party_licenses
     * resource.
     */
    @Override
    public void loadLicenses(PendingResult loader) {
        OssLicensesActivity activity = (OssLicensesActivity) target;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        String packageName = activity.getPackageName();
        packageName = activity.u.ˇ() ? (String) activity.u.ˁ() : packageName;

        // Every identifier below is resolved in resources built for packageName, so the layout and
        // view ids follow whichever package was picked above.
        activity.w = PackageResources.forPackage(activity, packageName);
        LayoutInflater inflater = activity.getLayoutInflater();
        k1_2 res = activity.w;
        View root = inflater.inflate(
            ((Resources) res.ˎ).getXml(
                ((Resources) res.ˎ).getIdentifier(
                    "libraries_social_licenses_license_activity", "layout", (String) res.ˏ
                )
            ),
            null,
            false
        );
        activity.setContentView(root);

        k1_2 res2 = activity.w;
        activity.q = (ScrollView) activity.findViewById(
            ((Resources) res2.ˎ).getIdentifier("license_activity_scrollview", "id", (String) res2.ˏ)
        );

        k1_2 res3 = activity.w;
        activity.r = (TextView) activity.findViewById(
            ((Resources) res3.ˎ).getIdentifier("license_activity_textview", "id", (String) res3.ˏ)
        );

        if (activity.t.ˇ()) {
            activity.p = (String) activity.t.ˁ();
        }

        String pkgLicenseString = activity.p;
        // A null or empty cached string triggers a load. The loaded text is written back to the
        // activity, so a later call skips the read.
        if (pkgLicenseString == null || pkgLicenseString.isEmpty()) {
            License record = activity.o;
            long offset = record.offset;
            String pkgLicenseFilePath = record.path;
            int length = record.length;
            // With a path, offset and length select the text inside that file, and a missing file
            // or an empty result throws RuntimeException rather than showing blank text. With an
            // empty path, the same offset and length are read from the app's raw resource instead.
            if (!pkgLicenseFilePath.isEmpty()) {
                try {
                    pkgLicenseString =
                        LicenseReader.read(
                            new BufferedInputStream(new FileInputStream(pkgLicenseFilePath)),
                            offset,
                            length
                        );
                } catch (FileNotFoundException e2) {
                    pkgLicenseString = null;
                }
                if (pkgLicenseString == null || pkgLicenseString.isEmpty()) {
                    throw new RuntimeException(
                        pkgLicenseFilePath + " does not contain res/raw/third_party_licenses");
                }
            } else {
                Resources appResources = activity.getApplicationContext().getResources();
                int res_id = appResources.getIdentifier("third_party_licenses", "raw", appResources.getResourcePackageName(2131689474));
                InputStream is = appResources.openRawResource(res_id);
                pkgLicenseString = LicenseReader.read(is, offset, length);
            }
            activity.p = pkgLicenseString;
        }

        // A null text falls back to a fixed string resource, so setText never receives null.
        if (activity.p == null) {
            activity.p = activity.getString(2131755184);
        }
        activity.r.setText(activity.p);

        // The scroll task is posted only when activity.s is non-zero. Posting defers it to the
        // scroll view's message queue, after the text has been set.
        if (activity.s == 0) {
            return;
        }
        activity.q.post(new TaskRunnable(this, 17));
    }

    @Override
    public View getChildAt(int pos) {
        return ((RecyclerView.LayoutManager) target).getChildAt(pos);
    }

    /**
     * These bounds are vertical: the parent starts at the top padding and ends at the height minus
     * the bottom padding.
     */
    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) target).getPaddingTop();
    }

    /**
     * Decorated bottom of the child plus its bottom margin; a decorated bottom of 200 with
     * bottomMargin 8 gives 208.
     */
    @Override
    public int getChildEnd(View child) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        ((RecyclerView.LayoutManager) target).getClass();
        return ((RecyclerView.LayoutManager) target).getDecoratedBottom(child) + lp.bottomMargin;
    }

    /**
     * The activated values win. The defaults are read only when the activated values have no
     * snapshot or no long under the key. For example, activated missing the key and default 5 gives
     * 5, without telling listeners. A null config or a value absent from both gives 0.
     */
    public long getRatingMinimumCalls() {
        RemoteConfig config = (RemoteConfig) target;
        if (config == null) {
            return 0L;
        }
        ConfigStore cfg = config.settings;
        ConfigSection dev = cfg.activated;
        ConfigSnapshot devCfg = dev.getValues();
        Long frstResult = null;
        if (devCfg != null) {
            // A missing key or a non-numeric value makes getLong throw JSONException, which counts
            // as absent.
            try {
                frstResult = devCfg.json.getLong("rating_minimum_calls_before_request");
            } catch (JSONException e) {
                frstResult = null;
            }
        }
        if (frstResult != null) {
            // Only a hit in the activated values notifies listeners, and they get a fresh read of
            // the activated snapshot.
            cfg.notifyListeners("rating_minimum_calls_before_request", dev.getValues());
            return frstResult;
        }
        ConfigSnapshot serCfg = cfg.defaults.getValues();
        Long secResult = null;
        if (serCfg != null) {
            try {
                secResult = serCfg.json.getLong("rating_minimum_calls_before_request");
            } catch (JSONException e) {
                secResult = null;
            }
        }
        if (secResult != null) {
            return secResult;
        }
        // A value missing from both sources is logged as a missing Long before 0 is returned.
        ConfigStore.logMissing("rating_minimum_calls_before_request", "Long");
        return 0L;
    }

    /**
     * Maps a profile-installer result code to its name, logs it, and sets the code as the
     * receiver's result code. Unknown codes such as 0 or 9 log an empty message.
     */
    public void onInstallResult(int resultCode, Serializable params) {
        String successMessage;
        switch (resultCode) {
            case 2: {
                successMessage = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                successMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                successMessage = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                successMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                successMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                successMessage = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                successMessage = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                successMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                successMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            case 1: {
                successMessage = "RESULT_INSTALL_SUCCESS";
                break;
            }
            default: {
                successMessage = "";
            }
        }
        // Codes 6, 7 and 8 log at error level with params cast to Throwable, so for these codes
        // params must be a Throwable or null. Every other code logs at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", successMessage, (Throwable) params);
        } else {
            Log.d("ProfileInstaller", successMessage);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Registers each listener at most once. The (listener, proxy) list is scanned under its own
     * lock, and a listener that equals one already present only logs a warning. The pair is
     * recorded before registration is tried, so a repeat call returns early even while
     * registration is still under way.
     */
    public void registerEventListener(MeasurementEventListener listener) {
        G_2 manager = (G_2) target;
        manager.getClass();

        ArrayList listeners = manager.ʾ;
        E_2 proxy;
        synchronized (listeners) {
            for (int i = 0; i < manager.ʾ.size(); ++i) {
                if (listener.equals(((Pair) manager.ʾ.get(i)).first)) {
                    Log.w(manager.ʺ, "OnEventListener already registered.");
                    return;
                }
            }
            proxy = new E_2(listener);
            manager.ʾ.add(new Pair(listener, proxy));
        }

        // When manager.ˆ is null, or registering on it throws one of the listed exceptions, the
        // proxy is passed to manager.ʿ inside an O_2 instead.
        if (manager.ˆ == null) {
            manager.ʿ(new O_2(manager, proxy));
        } else {
            try {
                manager.ˆ.registerOnMeasurementEventListener(proxy);
            } catch (RemoteException | BadParcelableException | IllegalArgumentException
                    | IllegalStateException | NetworkOnMainThreadException | NullPointerException
                    | SecurityException | UnsupportedOperationException ex) {
                Log.w(manager.ʺ, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
                manager.ʿ(new O_2(manager, proxy));
            }
        }
    }

    /**
     * Must run on the worker thread. An expired session is marked pending, and a session starts at
     * once only when this process reports foreground importance (100). Otherwise the pending flag
     * waits for onForegroundChanged.
     */
    public void checkForeground() {
        SessionManager mgr = (SessionManager) target;
        mgr.checkOnWorkerThread();
        MeasurementRuntime m = (MeasurementRuntime) mgr.runtime;

        if (mgr.getState().isSessionExpired(System.currentTimeMillis())) {
            mgr.getState().sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(appProcessInfo);
            if (appProcessInfo.importance == 100) {
                mgr.getLog().debug.log("Detected application was in foreground");
                m.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Uses the caller's timestamp instead of reading the clock. An expired session is marked
     * pending and the runtime's tracker is reset. Then lastActive becomes now, and any pending
     * session, including one flagged by checkForeground, starts at the same time.
     */
    public void onForegroundChanged(boolean movedToForeground, long now) {
        SessionManager mgr = (SessionManager) target;
        mgr.checkOnWorkerThread();
        mgr.checkInitialized();

        if (mgr.getState().isSessionExpired(now)) {
            mgr.getState().sessionPending.set(true);
            ((MeasurementRuntime) mgr.runtime).getTracker().reset();
        }

        // The expiry check above still sees the previous lastActive; moving this line before it
        // would compare now with itself.
        mgr.getState().lastActive.set(now);
        if (mgr.getState().sessionPending.get()) {
            startSession(now);
        }
    }

    /**
     * Does nothing while the runtime is disabled. Otherwise the session id is the whole seconds of
     * now. It becomes the _sid user property and the stored session preference, the pending flag
     * is cleared, and an "_s" event carrying _sid is logged. now = 12,345,678 ms gives _sid
     * 12,345.
     */
    public void startSession(long now) {
        SessionManager mgr = (SessionManager) target;
        mgr.checkOnWorkerThread();
        MeasurementRuntime m = (MeasurementRuntime) mgr.runtime;

        if (!m.isEnabled()) {
            return;
        }

        mgr.getState().lastActive.set(now);
        m.clock.getClass();
        // The debug log shows elapsed realtime, not the wall-clock value used for the id.
        long clockRealtime = SystemClock.elapsedRealtime();
        mgr.getLog().debug.logValue(clockRealtime, "Session started, time");
        long nowSecs = now / 1000L;
        mgr.getEventLogger().setUserProperty(now, nowSecs, "auto", "_sid");
        mgr.getState().sessionIdPref.set(nowSecs);
        mgr.getState().sessionPending.set(false);

        Bundle params = new Bundle();
        params.putLong("_sid", nowSecs);
        mgr.getEventLogger().logEvent(now, params, "auto", "_s");
        // A stored, non-empty session referrer adds a second "_ssr" event carrying it under
        // "_ffr"; null or empty skips it.
        String ephSessionId = mgr.getState().sessionReferrer.get();
        if (!TextUtils.isEmpty(ephSessionId)) {

            Bundle params2 = new Bundle();
            params2.putString("_ffr", ephSessionId);
            mgr.getEventLogger().logEvent(now, params2, "auto", "_ssr");
        }
    }

    /**
     * All four arguments are ignored; the call only reaches E() on the overlay host's listener,
     * and only when one is set.
     */
    @Override
    public void ˤ(String serviceName, int eventId, String message, boolean hasError) {
        AdOverlayHost topView = (AdOverlayHost) target;

        ve delegate = topView.listener;
        if (delegate != null) {
            delegate.E();
        }
    }

    /**
     * Stores any object with any kind; the caller must pair them with the methods that will cast
     * target.
     */
    public DelegateHolder(Object o, int mode) {
        kind = mode;
        target = o;
    }

    /**
     * Kind-1 holder around a work database; a null database fails the Kotlin null check with an
     * exception naming "workDatabase".
     */
    public DelegateHolder(WorkDatabase db) {
        kind = 1;
        Intrinsics.checkNotNullParameter(db, "workDatabase");
        target = db;
    }

    /**
     * Kind-5 holder for dispatch.
     */
    public DelegateHolder(Function1 function) {
        kind = 5;
        // function must be a Lambda, which dispatch later casts back.
        target = (Lambda) function;
    }

    /**
     * Kind-3 holder owning a new GestureDetector built with a null Handler, so it uses the calling
     * thread's looper and must be built on a thread that has one.
     */
    public DelegateHolder(Context context, GestureDetector.OnGestureListener listener) {
        kind = 3;
        target = new GestureDetector(context, listener, null);
    }

    /**
     * Sets only kind; target stays null until assigned, as createFromContext does.
     */
    public DelegateHolder(int cap, boolean byteBuffer) {
        kind = cap;
    }

    /**
     * Kind 29 gets a ConcurrentHashMap target; every other value gets the LinkedHashMap that
     * addMigrations expects.
     */
    public DelegateHolder(int cap) {
        kind = cap;
        switch (cap) {
            case 29: {
                target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                break;
            }
            default: {
                target = new LinkedHashMap<>();
            }
        }
    }
}

/*
 * Keeps three untyped slots and a flag whose meaning depends on a type tag set by each
 * constructor. The holder can be a cached string preference, parsed referrer campaign values,
 * per-index activity counters, an audio spatializer wrapper, or a report sender tied to a pending
 * result. Methods cast the slots to whatever their matching constructor stored and never check the
 * tag, so a call on a holder built by another constructor may throw ClassCastException; only
 * toString looks at the tag. getStringValue and setStringValue share one cached preference value,
 * and the report methods chain onto the result created by create.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AG;
import com.google.android.gms.internal.ads.CG;
import com.google.android.gms.internal.ads.FG;
import com.google.android.gms.internal.ads.HA;
import com.google.android.gms.internal.ads.Iz;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.Pu;
import com.google.android.gms.internal.ads.TA;
import com.google.android.gms.internal.ads.T_2;
import com.google.android.gms.internal.ads.Vl;
import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.tG;
import com.google.android.gms.internal.ads.uG;
import com.google.android.gms.internal.ads.yG;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.measurement.q1_2;

import app.crashlytics.StoreOwner;
import ads.client.ReportContinuation;
import collect.Capacities;
import common.ArgChecks;
import tasks.PendingResult;
import tasks.ResultSource;
import app.crashlytics.BoundedStore;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Holder whose fields are used differently depending on {@link #type}. */
public final class MixedStateHolder implements CG {

  /**
   * sendReport reads this once per report and writes it into the record; being volatile, a value
   * set on another thread is seen by the next report.
   */
  public static volatile int statusCode = 1;
  /**
   * Tells which constructor built this holder; toString prints referrer values only for 7.
   */
  public final int type;
  public Object first;
  public Object second;
  public Object third;
  public boolean flag;

  public MixedStateHolder() {
    this.type = 7;
  }

  /** Parses a referrer query string into its utm values and whether it carries a gclid. */
  public static MixedStateHolder parseReferrer(String referrer) {
    MixedStateHolder mixedStateHolder = new MixedStateHolder();
    mixedStateHolder.first = null;
    mixedStateHolder.second = null;
    mixedStateHolder.third = null;
    // Prefixing "?" makes the whole referrer the query of a relative URI. For example,
    // "utm_source=x&gclid=1" gives third "x", first and second null because absent parameters come
    // back null, and flag true because gclid counts by presence whatever its value.
    Uri uri = Uri.parse("?" + referrer);
    mixedStateHolder.flag = uri.getQueryParameterNames().contains("gclid");
    mixedStateHolder.first = uri.getQueryParameter("utm_campaign");
    mixedStateHolder.second = uri.getQueryParameter("utm_medium");
    mixedStateHolder.third = uri.getQueryParameter("utm_source");
    return mixedStateHolder;
  }

  /**
   * Queues one of two tasks, chosen by enabled and each given source, then returns a type-2 holder
   * over source.result so that every report chains onto that result.
   */
  public static MixedStateHolder create(
      Context context, ExecutorService executorService, boolean enabled) {
    ResultSource source = new ResultSource();
    if (enabled) {
      executorService.execute(new pl(context, 14, source));
    } else {
      executorService.execute(new Vl(source, 14));
    }
    return new MixedStateHolder(context, executorService, source.result, enabled);
  }

  public MixedStateHolder(StoreOwner owner, boolean large) {
    this.type = 8;
    this.third = owner;
    this.second = new AtomicReference<>(null);
    this.flag = large;
    // large selects a store capacity of 8192 instead of 1024; the store starts unmarked in first,
    // while second starts as an empty reference.
    BoundedStore store = new BoundedStore(large ? 8192 : 1024);
    this.first = new AtomicMarkableReference<>(store, false);
  }

  /**
   * Parallel arrays of equal length for pollStateChanges: the counts, each index's last seen
   * active state, and the change codes it returns.
   */
  public MixedStateHolder(int size) {
    this.type = 6;
    this.first = new long[size];
    this.second = new boolean[size];
    this.third = new int[size];
  }

  public MixedStateHolder(Spatializer spatializer) {
    this.type = 4;
    this.first = spatializer;
    // flag is true when the spatializer reports any immersive level other than 0.
    this.flag = spatializer.getImmersiveAudioLevel() != 0;
  }

  public MixedStateHolder(n3_2 value) {
    this.type = 1;
    this.flag = false;
    this.first = null;
    this.second = null;
    this.third = value;
  }

  public MixedStateHolder(Object obj, a3_2 value) {
    this.type = 1;
    this.flag = false;
    this.first = obj;
    this.second = value;
    this.third = null;
  }

  public MixedStateHolder(PrefsSource prefsSource, String key) {
    this.type = 0;
    this.third = prefsSource;
    // An empty key is rejected here, before getStringValue or setStringValue can use it.
    ArgChecks.checkNotEmpty(key);
    this.first = key;
  }

  public MixedStateHolder(FG fg, yG selector, boolean enabled, int[] values) {
    this.type = 3;
    this.first = fg;
    this.second = selector;
    this.flag = enabled;
    this.third = values;
  }

  public MixedStateHolder(Uri uri, String name, String value, boolean enabled, boolean unusedFlag) {
    this.type = 5;
    this.third = uri;
    this.first = name;
    this.second = value;
    this.flag = enabled;
  }

  /**
   * Returns, per index, 1 if the count became positive, 2 if it dropped to zero or below and 0 if
   * unchanged since the last call; returns null if the flag is not set.
   */
  public int[] pollStateChanges() {
    // The lock covers the counters and both state arrays for the whole scan; while flag is clear
    // nothing is compared and null is returned.
    synchronized (this) {
      if (this.flag) {
        long[] counts = (long[]) this.first;
        int length = counts.length;
        int index = 0;
        for (int i = 0; i < length; i++) {
          long count = counts[i];
          int next = index + 1;
          // Example: counts {3, 0} with previous states {false, true} give changes {1, 2}; a later
          // scan with unchanged counts gives {0, 0}, because the states were updated.
          boolean active = count > 0;
          boolean[] wasActive = (boolean[]) this.second;
          int[] changes = (int[]) this.third;
          if (active != wasActive[index]) {
            changes[index] = active ? 1 : 2;
          } else {
            changes[index] = 0;
          }
          wasActive[index] = active;
          index = next;
        }
        // Clearing flag makes later calls return null until flag is set again; the clone keeps
        // callers from editing the stored change codes.
        this.flag = false;
        return ((int[]) this.third).clone();
      }
    }
    return null;
  }

  /**
   * The last argument tells apart the entry kinds made here: 0 for long, 3 for string and 2 for
   * boolean, and every entry keeps a reference to this holder.
   */
  public q1_2 longEntry(String key, long defaultValue) {
    Long boxedDefault = Long.valueOf(defaultValue);
    return new q1_2(this, key, boxedDefault, 0);
  }

  public q1_2 stringEntry(String key, String defaultValue) {
    return new q1_2(this, key, defaultValue, 3);
  }

  public q1_2 booleanEntry(String key, boolean defaultValue) {
    Boolean boxedDefault = Boolean.valueOf(defaultValue);
    return new q1_2(this, key, boxedDefault, 2);
  }

  /** Reads the stored string once and caches it afterwards. */
  public String getStringValue() {
    // flag marks the read as done, so a missing key is cached as null as well and storage is read
    // at most once.
    if (!this.flag) {
      this.flag = true;
      this.second = ((PrefsSource) this.third).getPreferences().getString((String) this.first, null);
    }
    return (String) this.second;
  }

  public void setStringValue(String value) {
    SharedPreferences.Editor editorEdit = ((PrefsSource) this.third).getPreferences().edit();
    editorEdit.putString((String) this.first, value);
    // apply updates the in-memory preferences at once and writes to disk later. flag is not set
    // here, so if nothing was read yet, the next getStringValue reads the preferences and sees
    // this value.
    editorEdit.apply();
    this.second = value;
  }

  public void addSpatializerListener(FG fg, Looper looper) {
    // Registers at most once: the first call stores both the listener and its handler, so later
    // calls do nothing.
    if (((AG) this.third) == null && ((Handler) this.second) == null) {
      this.third = new AG(fg);
      Handler handler = new Handler(looper);
      this.second = handler;
      ((Spatializer) this.first).addOnSpatializerStateChangedListener(new d3_2(handler, 2), (AG) this.third);
    }
  }

  /**
   * Builds one uG per index below nd.ʺ, each with the same checker, selector and flag but its own
   * entry of supports, then passes the count and the array to yu.ː.
   */
  @Override
  public Pu ˠ(int group, Nd nd, int[] supports) {
    FG fg = (FG) this.first;
    tG checker = new tG(fg);
    int groupValue = ((int[]) this.third)[group];
    Os.ˎ("initialCapacity", 4);
    Object[] objArr = new Object[4];
    int index = 0;
    int count = 0;
    while (index < nd.ʺ) {
      int support = supports[index];
      yG selector = (yG) this.second;
      boolean enabled = this.flag;
      uG info = new uG(group, nd, index, selector, support, enabled, checker);
      int newCount = count + 1;
      int length = objArr.length;
      // The array starts with 4 slots and is regrown through Capacities.grow whenever the next
      // entry would not fit, first at the fifth entry.
      if (length < newCount) {
        objArr = Arrays.copyOf(objArr, Capacities.grow(length, newCount));
      }
      objArr[count] = info;
      index++;
      count = newCount;
    }
    return yu.ː(count, objArr);
  }

  public boolean canBeSpatialized(T_2 format, HA ha) {
    boolean zEquals = "audio/eac3-joc".equals(format.ˊ);
    int channels = format.b;
    // An eac3-joc format reporting 16 channels is checked as 12 channels; any channel count for
    // which dp.ˋ yields mask 0 is reported as not spatializable.
    if (zEquals && channels == 16) {
      channels = 12;
    }
    int mask = dp.ˋ(channels);
    if (mask == 0) {
      return false;
    }
    AudioFormat.Builder channelMask = new AudioFormat.Builder().setEncoding(2).setChannelMask(mask);
    int sampleRate = format.c;
    // A sample rate of -1 is left unset on the audio format instead of being passed on.
    if (sampleRate != -1) {
      channelMask.setSampleRate(sampleRate);
    }
    return ((Spatializer) this.first).canBeSpatialized((AudioAttributes) ha.ʺ().ˎ, channelMask.build());
  }

  public MixedStateHolder(Context context, ExecutorService executorService, PendingResult results, boolean enabled) {
    this.type = 2;
    this.first = context;
    this.second = executorService;
    this.third = results;
    this.flag = enabled;
  }

  public void reportError(int code, long time, Exception exc) {
    sendReport(code, time, exc, null, null);
  }

  public void reportEvent(int code, long time) {
    sendReport(code, time, null, null, null);
  }

  /**
   * With flag clear, no record is built and the pending result is chained with ns instead.
   * Otherwise the record gets the package name, the time and the current statusCode. It also gets
   * the stack trace and the exception class name when exc is given, and extra and detail when they
   * are non-null. The record then goes with code into a ReportContinuation chained on the
   * executor.
   */
  public PendingResult sendReport(int code, long time, Exception exc, String detail, String extra) {
    Object obj = this.third;
    if (!this.flag) {
      return ((PendingResult) obj).chain((ExecutorService) this.second, new ns(1, (byte) 0));
    }
    Context context = (Context) this.first;
    TA builder = J3_2.a();
    String packageName = context.getPackageName();
    builder.ʽ();
    J3_2.g((J3_2) builder.ˎ, packageName);
    builder.ʽ();
    J3_2.b((J3_2) builder.ˎ, time);
    int status = statusCode;
    builder.ʽ();
    J3_2.h((J3_2) builder.ˎ, status);
    if (exc != null) {
      StringWriter stringWriter = new StringWriter();
      // Printing into a StringWriter captures the full trace, causes included, as one string.
      exc.printStackTrace(new PrintWriter(stringWriter));
      String string = stringWriter.toString();
      builder.ʽ();
      J3_2.c((J3_2) builder.ˎ, string);
      String name = exc.getClass().getName();
      builder.ʽ();
      J3_2.d((J3_2) builder.ˎ, name);
    }
    if (extra != null) {
      builder.ʽ();
      J3_2.e((J3_2) builder.ˎ, extra);
    }
    if (detail != null) {
      builder.ʽ();
      J3_2.f((J3_2) builder.ˎ, detail);
    }
    return ((PendingResult) obj).chain((ExecutorService) this.second, new ReportContinuation(builder, code));
  }

  @Override
  public String toString() {
    // Only type 7 has its own form; the text built before Iz.ˊ is called looks like "utm_source=x;
    // utm_medium=(null); utm_campaign=(empty)". Null values print as (null) and empty strings as
    // (empty).
    switch (this.type) {
      case 7:
        {
          StringBuilder builder = new StringBuilder("utm_source=");
          String source = (String) this.third;
          String campaign = "(empty)";
          if (source == null) {
            source = "(null)";
          } else if (source.isEmpty()) {
            source = "(empty)";
          }
          StringBuilder withMedium = builder.append(source).append("; utm_medium=");
          String medium = (String) this.second;
          if (medium == null) {
            medium = "(null)";
          } else if (medium.isEmpty()) {
            medium = "(empty)";
          }
          StringBuilder withCampaign = withMedium.append(medium).append("; utm_campaign=");
          String campaignValue = (String) this.first;
          if (campaignValue == null) {
            campaign = "(null)";
          } else if (!campaignValue.isEmpty()) {
            campaign = campaignValue;
          }
          return Iz.ˊ(withCampaign, campaign, "; ");
        }
      default:
        return super.toString();
    }
  }
}

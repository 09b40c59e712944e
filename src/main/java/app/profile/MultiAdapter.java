/*
 * One class implements many small callback interfaces, and each method does its own job: logging
 * profile-install results, copying a stream into an output, parsing a source's first line, making
 * sorted maps, looking up versions, sending an app-set id request over a binder, loading a time
 * offset once, and computing a chart fill line. Methods share no instance state. kind is set at
 * construction and read only by getLabel. markSyncTime works on static fields held in Checks. The
 * Context constructor also opens the database once and then closes it.
 */
package app.profile;

import U2.LoadTask;
import U2.SourceStream;
import U2.StreamParser;

import V2.ToggleCheckListener;
import V2.Checks;

import android.content.Context;
import android.database.SQLException;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import app.proxy.AppRegistry;

import com.github.mikephil.charting.charts.LineChart;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.concurrent.ConcurrentSkipListMap;

import truehd.Launcher;
import J3.VersionSource;
import B3.RemoteRequest;
import L4.ReadyListener;
import k3.ResultListener;
import menu.MenuListener;
import menu.MenuState;
import m6.ElementResolver;
import n3.StatusListener;
import j1.DataEncoder;
import t0.MapFactory;
import j1.DataDecoder;

import i6.ContextElement;
import G1.Buffers;
import Y1.TaskThread;
import v1.LoadedFile;
import l1.LoadedResource;
import L3.AppSetClient;
import L3.AppSetServiceProxy;
import L3.AppSetCallback;
import L3.ParcelSupport;
import C3.ServiceClient;
import U3.TaskSource;
import J3.VersionLookup;
import m6.ElementContext;
import m6.ElementKeys;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ChartData;
import storage.DatabaseHelper;

public class MultiAdapter implements StreamParser,
        VersionSource,
        RemoteRequest,
        ReadyListener,
        LoadTask,
        Launcher,
        ResultListener,
        MenuListener,
        ElementResolver,
        StatusListener,
        DataEncoder,
        MapFactory,
        DataDecoder {
    /**
     * Every constructor sets this; the Context constructor always uses 12.
     */
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    public MultiAdapter(Context context) {
        this.kind = 12;
        DatabaseHelper routinesDBHelper = new DatabaseHelper(context);

        // A SQLException is logged and swallowed, so the constructor still finishes and the helper
        // is closed either way.
        try {
            routinesDBHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("RoutinesDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
        routinesDBHelper.close();
    }

    public MultiAdapter(Object obj, int kind) {
        this.kind = kind;
    }

    @Override
    public LoadedResource createFileSource(int width, int height, Object obj) {
        // width and height are ignored; obj must be a File, or the cast throws ClassCastException.
        return new LoadedFile((File) obj);
    }

    @Override
    public void onCacheUpdate(MenuState state, boolean z) {
    }

    @Override
    public String getLabel() {
        switch (kind) {
            case 20:
                return "";
            default:
                return "";
        }
    }

    @Override
    public boolean canHandle(MenuState state) {
        return false;
    }

    @Override
    public void onReady() {
    }

    // Fills towards zero when the data set spans it, otherwise towards the chart edge.
    public static float computeFillBoundary(DataSet dataSet, LineChart lineChart) {
        float yChartMax = lineChart.getYChartMax();
        float yChartMin = lineChart.getYChartMin();
        ChartData lineData = lineChart.getLineData();
        float fillBoundaryLimit = 0.0f;
        // If some other data set in the chart crosses zero, the result is still 0. Example: this
        // set spans 2 to 8 and the chart data's minY is -3, so belowLimit is 0 and 0 is returned.
        // If the chart's minY is 2 instead, yChartMin is returned.
        if (!(dataSet.maxY > 0.0f) || !(dataSet.minY < 0.0f)) {
            float aboveLimit = lineData.maxY > 0.0f ? 0.0f : yChartMax;
            float belowLimit = lineData.minY < 0.0f ? 0.0f : yChartMin;
            // A set that does not cross zero and has minY >= 0 lies at or above zero and fills
            // downward; otherwise it lies at or below zero and fills upward.
            fillBoundaryLimit = dataSet.minY >= 0.0f ? belowLimit : aboveLimit;
        }
        return fillBoundaryLimit;
    }

    @Override
    public void requestAppSetId(Object obj, Object obj2) {
        try {
            ServiceClient client = (AppSetClient) obj;
            TaskSource taskSource = (TaskSource) obj2;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            AppSetCallback callback = new AppSetCallback(taskSource);
            // The request parcel holds, in order, the interface token, the int 1, a header pair
            // and the callback binder, and the remote side reads it in that order.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int value = ParcelSupport.value;
            data.writeInt(1);
            AppRegistry.finishHeader(data, AppRegistry.beginHeader(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1; readException rethrows any exception the remote side wrote
                // into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether or not the call threw.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            // Any failure, checked or not, leaves this method unwrapped.
            throw sneakyThrow(t);
        }
    }

  // Loads the time offset only once; later calls return early.
  @Override
  public void markSyncTime() throws IOException {
        // loadLock makes concurrent callers run one at a time. valueLock guards only the flag and
        // offset, so fetchTimeOffset runs without holding it. If fetchTimeOffset throws,
        // initialized stays false and the next call tries again.
        synchronized (Checks.loadLock) {
            Object valueLock = Checks.valueLock;
            synchronized (valueLock) {
                if (Checks.initialized) {
                    return;
                }
            }
            long offset = Checks.fetchTimeOffset();
            synchronized (valueLock) {
                Checks.timeOffset = offset;
                Checks.initialized = true;
            }
        }

  }

  @Override
  public Object newSortedMap() {
    // No comparator is given, so keys are ordered by their natural ordering and must be mutually
    // Comparable.
    return new ConcurrentSkipListMap();
  }

    @Override
    public int readFlag(Context context, String name) {
        return VersionLookup.readLocal(context, name);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public long identity(long value) {
        // Returns its argument unchanged.
        return value;
    }

    @Override
    public void logResult(int code, Serializable serializable) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and for them serializable must be a
        // Throwable or the cast fails. Code 9 and any unlisted code give an empty message at debug
        // level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    @Override
    public Object resolveElement(ElementContext elementContext) {
        ContextElement element = (ContextElement) elementContext.get(ElementKeys.firstKey);
        // The fallback key is read only when the first key has no element.
        return element == null ? (ContextElement) elementContext.get(ElementKeys.fallbackKey) : element;
    }

    @Override
    public Object readFirstLine(Uri uri, SourceStream stream) throws IOException {
        // Only the first line is read; for an empty stream readLine returns null, which is passed
        // on to parseValue.
        return ToggleCheckListener.parseValue(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    @Override
    public int checkStatus(Context context, String name, boolean flag) {
        return VersionLookup.readRemote(context, name, flag);
    }

    @Override
    public boolean encodeStream(Object data, BufferedOutputStream bufferedOutputStream) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = Buffers.pool.acquire();
        // Copies in chunks the size of the pooled buffer. The method returns true at end of input
        // and false on the first IOException, and the buffer is released on every exit.
        try {
            while (true) {
                try {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                    } else {
                        return true;
                    }
                } catch (IOException e) {
                    if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                    }
                    return false;
                }
            }
        } finally {
            Buffers.pool.release(buffer);
        }
    }

    @Override
    public boolean startAsync(String name) {
        // Each call starts a new thread and reports true without waiting for it.
        new TaskThread(2, name).start();
        return true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the throwable is rethrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), but the method
        // never returns.
        throw (T) thrown;
    }
}

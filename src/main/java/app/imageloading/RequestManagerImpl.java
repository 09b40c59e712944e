/*
 * Ties image requests to a lifecycle, with the RequestTracker as the state shared by all three
 * callbacks: stop pauses running requests, start begins unfinished ones, and destroy clears them
 * all. The constructor also adds a connectivity listener, a real ConnectivityMonitor when
 * network-state permission is granted and a no-op one otherwise. load(Integer) builds a
 * TypedRequestBuilder whose data is decoded to DecodedResource and transcoded to
 * TranscodedDrawable, stamped with a signature cached per package.
 */
package app.imageloading;

import actions.ActionListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import decoding.DecodedResource;

import drawables.TranscodedDrawable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;

import lifecycles.ConnectivityMonitor;
import lifecycles.Lifecycle;
import lifecycles.LifecycleListener;
import lifecycles.NoopConnectivityMonitor;

import loaders.CombinedModelLoader;
import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.SourceData;

import loadprovider.DataLoadProvider;
import loadprovider.LoadProvider;

import options.RequestOption;

import requests.ImageRequest;
import requests.TrackedImageRequest;

import truehd.DayScheduleHelper;

import signatures.SignatureCache;
import signatures.StringSignature;

import support.ClassPairKey;
import support.Utils;

import tasks.IndexedRunnable;

import tracking.RequestTracker;

import transcoding.IdentityTranscoder;
import transcoding.Transcoder;
import transcoding.TranscoderRegistry;

public final class RequestManagerImpl implements LifecycleListener {
    public final Context context;
    public final Lifecycle lifecycle;
    public final RequestTracker requestTracker;
    public final Glide glide;
    public final ActionListener actionListener;

    public RequestManagerImpl(Context context, Lifecycle lifecycle) {
        RequestTracker tracker = new RequestTracker(13);
        // Only the application context is kept, so the manager holds no reference to the context
        // the caller passed in.
        this.context = context.getApplicationContext();
        this.lifecycle = lifecycle;
        this.requestTracker = tracker;
        this.glide = Glide.get(context);
        ActionListener actionListener = new ActionListener(this, (int) 16);
        this.actionListener = actionListener;
        DayScheduleHelper scheduleHelper = new DayScheduleHelper(tracker, 10);
        // Connectivity is only watched when the app may read the network state
        LifecycleListener connectivityMonitor = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
                ? new ConnectivityMonitor(context, scheduleHelper) : new NoopConnectivityMonitor();
        char[] chars = Utils.CHARS;
        // On the main thread this manager is added to the lifecycle at once; from any other thread
        // an IndexedRunnable carrying it and the lifecycle is posted to the main looper instead.
        if ((Looper.myLooper() == Looper.getMainLooper() ? 1 : 0) == 0) {
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(this, 21, lifecycle));
        } else {
            lifecycle.addListener(this);
        }
        // The connectivity listener is added straight away, on whichever thread runs the
        // constructor.
        lifecycle.addListener(connectivityMonitor);
    }

    @Override
    public final void onStop() {
        // Marks the tracker paused, then walks a snapshot of the tracked requests; each running
        // one is cleared, given status 8 and kept in pendingRequests, while requests that are not
        // running are left alone.
        Utils.checkThread();
        RequestTracker tracker = this.requestTracker;
        tracker.paused = true;
        Iterator it = Utils.snapshot((Set) tracker.requests).iterator();
        while (it.hasNext()) {
            TrackedImageRequest request = (TrackedImageRequest) ((ImageRequest) it.next());
            if (request.isRunning()) {
                request.clear();
                request.status = 8;
                ((ArrayList) tracker.pendingRequests).add(request);
            }
        }
    }

    @Override
    public final void onStart() {
        // Unpauses the tracker and begins every request that is not complete, not cancelled and
        // not running, then empties pendingRequests.
        Utils.checkThread();
        RequestTracker tracker = this.requestTracker;
        tracker.paused = false;
        Iterator it = Utils.snapshot((Set) tracker.requests).iterator();
        while (it.hasNext()) {
            TrackedImageRequest request = (TrackedImageRequest) ((ImageRequest) it.next());
            if (!request.isComplete() && !request.isCancelled() && !request.isRunning()) {
                request.begin();
            }
        }
        ((ArrayList) tracker.pendingRequests).clear();
    }

    public final TypedRequestBuilder load(Integer num) {
        ModelLoader streamLoader = ((LoaderRegistry) Glide.get(this.context).loaderRegistry).buildModelLoader(Integer.class, InputStream.class);
        ModelLoader fileDescriptorLoader = ((LoaderRegistry) Glide.get(this.context).loaderRegistry).buildModelLoader(Integer.class, ParcelFileDescriptor.class);
        // Needs a loader from Integer to InputStream, to ParcelFileDescriptor, or to both; with
        // neither, control falls through to the IllegalArgumentException at the end. A missing one
        // is passed on as null inside CombinedModelLoader.
        if (streamLoader != null || fileDescriptorLoader != null) {
            ActionListener actionListener = this.actionListener;
            Context context = this.context;
            Glide glide = this.glide;
            RequestTracker tracker = this.requestTracker;
            Lifecycle lifecycle = this.lifecycle;
            LoadProvider loadProvider = null;
            if (streamLoader != null || fileDescriptorLoader != null) {
                TranscoderRegistry transcoderRegistry = (TranscoderRegistry) glide.transcoderRegistry;
                transcoderRegistry.getClass();
                Transcoder transcoder;
                // The identity transcoder is chosen only when the source and target classes are
                // the same; these two classes differ, so the registry lookup always runs.
                if (DecodedResource.class.equals(TranscodedDrawable.class)) {
                    transcoder = IdentityTranscoder.INSTANCE;
                } else {
                    ClassPairKey key = TranscoderRegistry.KEY;
                    // The lookup key is one static object whose fields are overwritten before each
                    // get, so the lock keeps a concurrent caller from changing the pair between
                    // setting and reading it.
                    synchronized (key) {
                        key.first = DecodedResource.class;
                        key.second = TranscodedDrawable.class;
                        transcoder = (Transcoder) transcoderRegistry.transcoders.get(key);
                    }
                    if (transcoder == null) {
                        throw new IllegalArgumentException("No transcoder registered for " + String.valueOf(DecodedResource.class) + " and "
                                + String.valueOf(TranscodedDrawable.class));
                    }
                }
                DataLoadProvider dataLoadProvider = glide.buildDataProvider(SourceData.class, DecodedResource.class);
                loadProvider = new LoadProvider(new CombinedModelLoader(streamLoader, fileDescriptorLoader), transcoder, dataLoadProvider);
            }
            TypedRequestBuilder request = new TypedRequestBuilder(context, Integer.class, loadProvider, TranscodedDrawable.class, glide, tracker, lifecycle);
            request.option = new RequestOption(2);
            ((RequestManagerImpl)actionListener.host)
                    .getClass();
            Context applicationContext = this.context;
            ConcurrentHashMap signatureCache = SignatureCache.SIGNATURES;
            String packageName = applicationContext.getPackageName();
            ConcurrentHashMap signatures = SignatureCache.SIGNATURES;
            // Signatures are cached per package name, so every load shares one cache key. The key
            // is built from the app's versionCode, e.g. 42 gives "42", or from a random UUID when
            // the package info can't be read, which then holds for the rest of the process.
            CacheKey signature = (CacheKey) signatures.get(packageName);
            if (signature == null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                StringSignature stringSignature = new StringSignature(version);
                // putIfAbsent returns the value another thread stored first, and that value wins
                // so all callers share one signature; null means this new one was stored.
                signature = (CacheKey) signatures.putIfAbsent(packageName, stringSignature);
                if (signature == null) {
                    signature = stringSignature;
                }
            }
            request.signature = signature;
            // The Integer becomes the model, and isModelSet marks it as given.
            request.model = num;
            request.isModelSet = true;
            return request;
        }
        throw new IllegalArgumentException("Unknown type " + String.valueOf(Integer.class)
                + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
    }

    @Override
    public final void onDestroy() {
        // Clears every tracked request through a snapshot and empties pendingRequests, leaving the
        // paused flag as it is.
        RequestTracker tracker = this.requestTracker;
        Iterator it = Utils.snapshot((Set) tracker.requests).iterator();
        while (it.hasNext()) {
            ((TrackedImageRequest) ((ImageRequest) it.next())).clear();
        }
        ((ArrayList) tracker.pendingRequests).clear();
    }
}

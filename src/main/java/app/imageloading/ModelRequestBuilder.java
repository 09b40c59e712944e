/*
 * Request builder that adds nothing of its own: its one constructor passes the context, model and
 * transcode classes, load provider, Glide instance, tracker and lifecycle straight to
 * BaseRequestBuilder.
 */
package app.imageloading;

import android.content.Context;

import lifecycles.Lifecycle;

import loadprovider.LoadProvider;

import tracking.RequestTracker;

public final class ModelRequestBuilder extends BaseRequestBuilder {
    public ModelRequestBuilder(Context context, Class modelClass, LoadProvider loadProvider, Class transcodeClass, Glide glide, RequestTracker requestTracker, Lifecycle lifecycle) {
        super(context, modelClass, loadProvider, transcodeClass, glide, requestTracker, lifecycle);
    }
}

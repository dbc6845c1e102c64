package com.nordeto.distrito_appnimal;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

/**
 * The app's Application under Robolectric, whose application has no native library folder for
 * Fresco's SoLoader. Images load only from this machine: a picture on an outside host (a social
 * account's) fails as it would offline.
 */
public class TestApplication extends AnimalAppApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setNetworkFetcher(new HttpUrlConnectionNetworkFetcher() {
            @Override
            public void fetch(FetchState state, Callback callback) {
                if ("127.0.0.1".equals(state.getUri().getHost())) {
                    super.fetch(state, callback);
                } else {
                    callback.onFailure(new IOException("no network beyond this machine"));
                }
            }
        }).build());
    }
}

/*
 * onCreate fills the static fields other code reads, so they are null until it has run. The base
 * URL is read first, and the three service interfaces are then made from one Retrofit, sharing
 * that URL, Gson conversion and RxJava call adaptation. Push, hot-fix patches, the default image
 * options and the image loader are set up after that.
 */
package com.velsavel.cdsf.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alipay.euler.andfix.patch.PatchManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.config.AppConfig;
import com.velsavel.cdsf.app.db.AppConstants;
import com.velsavel.cdsf.crash.CrashHandler;
import com.velsavel.cdsf.network.BaoxianHttpService;
import com.velsavel.cdsf.network.HttpService;
import com.velsavel.cdsf.network.MallHttpService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用入口: builds the backend services once, on the base URL of AppConfig, and starts the
 * crash handler, push, statistics, hot-fix and image loading.
 */
public class CDSFApplication extends Application {
    private static CDSFApplication instance;
    public static HttpService httpService;
    public static MallHttpService mallHttpService;
    public static BaoxianHttpService baoxianHttpService;
    public static PatchManager patchManager;
    public static DisplayImageOptions options;
    /**
     * Roots of the server's pages and images (ZS) and of the mall's help pages (helpRoot); both end
     * with '/'.
     */
    public static String ZS;
    public static String helpRoot;
    public int windowWidth;

    public static CDSFApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already works for anything called later in onCreate.
        instance = this;
        CrashHandler.getInstance(this);
        ZS = AppConfig.getBaseUrl();
        // The help pages share the server root here.
        helpRoot = ZS;
        // Retrofit rejects a base URL that does not end with '/', which ZS does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ZS)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        httpService = retrofit.create(HttpService.class);
        mallHttpService = retrofit.create(MallHttpService.class);
        baoxianHttpService = retrofit.create(BaoxianHttpService.class);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The screen width in pixels, taken only here at start-up.
        windowWidth = metrics.widthPixels;
        JPushInterface.init(this);
        patchManager = new PatchManager(this);
        // The patch manager is given the app version before the stored patches are loaded.
        patchManager.init(AppConstants.VERSION);
        patchManager.loadPatch();
        // icon_error is shown both while an image loads and when it fails; loaded images stay
        // cached in memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_error)
                .showImageOnFail(R.mipmap.icon_error)
                .cacheInMemory(true)
                .build();
        initImageLoader();
    }

    /**
     * Configures the image loader on first use and returns it.
     */
    public ImageLoader initImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is configured only once; later calls return it as it is.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        return imageLoader;
    }

    /**
     * Fades an image in when it is shown.
     */
    public class ImageLoadListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap gets no fade; otherwise the view, which must be an ImageView, fades in
            // over 500 ms.
            if (loadedImage != null) {
                FadeInBitmapDisplayer.animate((ImageView) view, 500);
            }
        }
    }
}

package com.obvetor.changshua.merchants.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldevia.so.JYManager;

import java.util.ArrayList;
import java.util.List;

import app.startup.AnalyticsInitTask;
import app.startup.AutoSizeAdaptListener;
import app.startup.DefaultCallback;
import app.startup.NoOpCallback;
import app.storage.PreferenceHelper;
import me.jessyan.autosize.AutoSizeConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: keeps the app context and the open activities, and sets up the HTTP client, the refresh
 * layouts' default header and footer, screen adaptation and analytics at start.
 */
public class App extends Application {
    /** The merchant server's hosts named in the code's URLs. */
    public static final String[] SERVER_HOSTS = {"api.merchant-service.example", "mapi.example"};

    public static Context context;
    public static App app;
    public static List<Activity> activities = new ArrayList<>();

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultCallback.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(NoOpCallback.INSTANCE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        app = this;
        OkGo.getInstance().init(this).setOkHttpClient(httpClient(System.getProperty("merchant.server")));
        AutoSizeConfig.getInstance().setOnAdaptListener(new AutoSizeAdaptListener(this));
        new AnalyticsInitTask(this).run();
        // the privacy agreement of the first run starts the liveness engine; later runs start it here
        if (PreferenceHelper.getInstance(this).preferences.getBoolean("privacy_agreement", false)) {
            JYManager.initialize(this, "YOUR_JY_LICENSE_KEY");
        }
    }

    /**
     * The client that every request goes through. When {@code server} (the system property merchant.server, e.g.
     * http://127.0.0.1:8080) is set, requests for the merchant server's hosts go to it, path and query unchanged.
     */
    public static OkHttpClient httpClient(String server) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                for (String host : SERVER_HOSTS) {
                    if (host.equals(url.host())) {
                        url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                }
                return chain.proceed(request);
            });
        }
        return builder.build();
    }

    /** Finishes every open activity. */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.dallara.mobile.data.qo.CommonHeaderCk;
import com.dallara.mobile.data.qo.PageQO;

import java.lang.reflect.Proxy;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's client: Retrofit 2 with Gson and RxJava 2. Every request carries the common
 * header (CommonHeaderCk as JSON in header "ck"), whose token, the device id, names the user.
 * The system property {@value #SERVER_URL_PROPERTY}, when set, replaces the base URL given to init.
 */
public class ApiClient {

    public static final String SERVER_URL_PROPERTY = "app.server.url";
    private static final String TAG = "ApiClient";
    /** The channel that AdService also reports. */
    private static final String CHANNEL = "70000";
    private static final ApiClient INSTANCE = new ApiClient();

    private Retrofit retrofit;
    private String token;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String baseUrl, boolean debug) {
        // ANDROID_ID may be null. The random UUID that replaces it is not stored, so each init
        // then makes a new one.
        token = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        // Built once per init, so token and version are fixed for every later request.
        String header = new JsonParser().toJson(new CommonHeaderCk("android", versionName(context),
                context.getPackageName(), CHANNEL, "", token));
        // header() replaces any "ck" header a service method sets itself.
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().header("ck", header).build()));
        if (debug) {
            // Added after the "ck" interceptor, so it sees requests with the header. It logs only
            // the URL and the status code.
            client.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                Log.d(TAG, chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL_PROPERTY, baseUrl))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public String getToken() {
        return token;
    }

    /**
     * A service of the given API interface. It may be created before init: each call goes through
     * the client of the latest init.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> api) {
        // retrofit is read at each call, not when the proxy is made. A service made before init
        // therefore works once init has run, and each call builds a fresh Retrofit service.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> method.invoke(INSTANCE.retrofit.create(api), args));
    }

    /** Sends a request off the main thread and hands its answer to the callback on the main thread. */
    static <T> void call(Observable<ApiResult<T>> request, ResultCallback<T> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback));
    }

    static PageQO page(int page, int pageSize) {
        PageQO query = new PageQO();
        query.setPage(page);
        query.setPageSize(pageSize);
        return query;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

package tv.everest.codein.api;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tv.everest.codein.R;
import tv.everest.codein.api2.ApiService;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.HttpResult;
import tv.everest.codein.util.AppUtils;

/**
 * The gateway to the app's REST server. Call sites use the request names below, each of which
 * reaches its ApiService method. The server address is the setting api_base_url, which the
 * system property codein.api.url overrides.
 */
public class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static final ApiClient apiService = INSTANCE;

    private ApiService service;

    public static String baseUrl() {
        return System.getProperty("codein.api.url", AppUtils.getString(R.string.api_base_url));
    }

    private synchronized ApiService service() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptInterceptor()).build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public Observable<HttpResult<BaseBean>> setMqttOnline(int front) {
        return service().setMqttOnline(front);
    }

    public Observable<HttpResult<BaseBean>> publishPosition(double lat, double lng, float accuracy) {
        return service().updateUserLocation(lat, lng, accuracy);
    }

    public Observable<HttpResult<BaseBean>> updatePushToken(String token) {
        return service().updateDeviceToken(token);
    }
}

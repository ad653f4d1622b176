// Stand-in for RxHttp's form request (rxhttp.wrapper.param.RxHttpFormParam), not served by any registry.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.obronix.diary.album.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpFormParam extends RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    RxHttpFormParam(String url) {
        super(url);
    }

    /** Posts the form on Schedulers.io() and parses the JSON body into the class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(ApiConfig.baseUrl + url).post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // Plain IOException in this stub; RxHttp throws HttpStatusCodeException.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}

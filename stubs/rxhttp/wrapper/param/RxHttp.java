// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp), not served by any registry: form POSTs over OkHttp.
package rxhttp.wrapper.param;

import okhttp3.FormBody;

public class RxHttp {
    protected final String url;
    protected final FormBody.Builder form = new FormBody.Builder();

    protected RxHttp(String url) {
        this.url = url;
    }

    /** A form POST to ApiConfig.baseUrl + url. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }
}

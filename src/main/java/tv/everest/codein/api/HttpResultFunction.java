/*
 * Unwraps the HttpResult envelope inside an RxJava chain: code 0 returns getData, and any other
 * code is thrown as a ResultException carrying the error text and code, which ApiObserver.onError
 * then handles.
 */
package tv.everest.codein.api;

import com.dgrlucky.log.c_2;

import io.reactivex.functions.Function;

import tv.everest.codein.model.ResultException;
import tv.everest.codein.model.bean.HttpResult;

public class HttpResultFunction<T> implements Function<HttpResult<T>,T> {
    @Override
    public T apply(HttpResult<T> tHttpResult) throws Exception {
        return handleResult(tHttpResult);
    }

    public T handleResult(HttpResult<T> httpResult) throws Exception {
        if (httpResult.getCode() != 0) {
            c_2.e("请求失败");
            throw new ResultException(httpResult.getErr(), httpResult.getCode());
        }
           c_2.e("请求成功");
        return httpResult.getData();
    }
}

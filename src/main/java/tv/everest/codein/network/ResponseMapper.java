package tv.everest.codein.network;

import tv.everest.codein.api.HttpResultFunction;

/** The older screens' name for HttpResultFunction. */
public class ResponseMapper<T> extends HttpResultFunction<T> {
}

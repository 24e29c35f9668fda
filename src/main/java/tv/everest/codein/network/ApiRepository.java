package tv.everest.codein.network;

import tv.everest.codein.api.ApiClient;

/** The older screens' name for the REST gateway. */
public class ApiRepository {
    public static final ApiClient api = ApiClient.INSTANCE;
    public static final ApiClient service = ApiClient.INSTANCE;
}

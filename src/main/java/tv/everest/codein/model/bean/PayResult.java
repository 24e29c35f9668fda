package tv.everest.codein.model.bean;

import java.util.Map;

/**
 * Reads the result map of the Alipay SDK's payV2; "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() { return resultStatus; }
}

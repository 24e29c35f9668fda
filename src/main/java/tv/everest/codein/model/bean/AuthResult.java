package tv.everest.codein.model.bean;

import java.util.Map;

/**
 * Reads the result map of the Alipay SDK's authV2: its status, and the result_code and auth_code
 * found in the "&"-joined "result" text (quotes around values stripped when removeBrackets is set).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String item : result.split("&")) {
            int i = item.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = item.substring(i + 1);
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (item.startsWith("result_code=")) {
                resultCode = value;
            } else if (item.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResultCode() { return resultCode; }
    public String getAuthCode() { return authCode; }
}

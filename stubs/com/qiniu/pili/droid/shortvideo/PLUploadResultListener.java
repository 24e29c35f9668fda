// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): upload result callbacks.
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {
    void onUploadVideoSuccess(JSONObject response);

    void onUploadVideoFailed(int statusCode, String error);
}

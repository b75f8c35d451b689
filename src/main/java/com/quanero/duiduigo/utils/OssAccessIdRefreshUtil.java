package com.quanero.duiduigo.utils;

import android.content.Context;

import com.quanero.duiduigo.network.Session;
import com.quanero.duiduigo.network.core.ApiClient;

import cn.ralvonia.api.utils.ShowMessage;

/**
 * Fetches fresh STS credentials for OSS from the backend (aliyunstsauth) before an upload, keeps
 * them in the Session, where OSSClientUtil and the callers read the bucket, and then calls the
 * listener on the main thread. When the fetch fails, the backend's message is shown and the
 * listener is not called.
 */
public class OssAccessIdRefreshUtil {
    private final Context context;

    private OssAccessIdRefreshUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A light object, made for each call.
     */
    public static OssAccessIdRefreshUtil getsInstance(Context context) {
        return new OssAccessIdRefreshUtil(context);
    }

    public void getOssKey(OnKeyGotListener listener) {
        // Each call asks the backend again, even when the Session already holds credentials.
        ApiClient.getApi().aliyunstsauth()
                .map(ApiClient::map)
                .subscribe(ossBean -> {
                    // The credentials are stored before the listener runs, so the listener's
                    // getOSSClient sees the new ones.
                    Session.getSession().setOssAuth(ossBean);
                    listener.onOssKeyGot();
                }, throwable -> ShowMessage.showToast(context, throwable.getMessage()));
    }

    public interface OnKeyGotListener {
        void onOssKeyGot();
    }
}

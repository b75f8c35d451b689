package com.quanero.duiduigo.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.quanero.duiduigo.model.OssBean;
import com.quanero.duiduigo.network.Session;

/**
 * The OSS client for uploads, built from the STS credentials and endpoint that the backend handed
 * out last (OssAccessIdRefreshUtil keeps them in the Session).
 */
public class OSSClientUtil {

    public static OSSClient getOSSClient(Context context) {
        // The credentials must already be in the Session. They are read at build time, so a later
        // refresh does not reach a client already built.
        OssBean auth = Session.getSession().getOssAuth();
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                auth.getAccessKeyId(), auth.getAccessKeySecret(), auth.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // The client waits 15 seconds to connect and 15 seconds per socket read, and retries up to
        // twice after a failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // An endpoint given as an IP address is sent its own address as the Host header.
        conf.setIpWithHeader(Uri.parse(auth.getEndpoint()).getAuthority());
        return new OSSClient(context.getApplicationContext(), auth.getEndpoint(), credentialProvider, conf);
    }
}

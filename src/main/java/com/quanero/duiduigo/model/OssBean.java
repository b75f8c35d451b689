/*
 * Holds the values an OSS client is built from: the temporary access key id, secret and security
 * token with their expiration, plus bucket and endpoint. Each field has a getter and a setter, so
 * the bean can be filled all at once or set field by field.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Aliyun STS credentials and the bucket and endpoint the OSS client is built from.
 */
public class OssBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * A string, so checking whether the credentials have run out needs it parsed into a time
     * first.
     */
    private String expiration;
    /**
     * Bucket and endpoint are held apart from the credentials, so refreshed keys can be set
     * through the first four setters while these two stay as they are.
     */
    private String bucket;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}

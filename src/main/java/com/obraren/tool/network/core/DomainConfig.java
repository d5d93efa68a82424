/*
 * Holds one immutable pair of a domain key and its base URL, in the form Store writes and reads
 * them.
 */
package com.obraren.tool.network.core;

/**
 * One domain's config: its key and its base URL.
 */
public class DomainConfig {

    private final String key;

    private final String baseUrl;

    public DomainConfig(String key, String baseUrl) {
        this.key = key;
        this.baseUrl = baseUrl;
    }

    public String getKey() {
        return key;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}

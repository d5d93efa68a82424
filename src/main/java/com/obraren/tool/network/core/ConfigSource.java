/*
 * Declares the two lookups of a domain config, by its full base URL or by its key, each answering
 * null when nothing matches.
 */
package com.obraren.tool.network.core;

public interface ConfigSource {

    /**
     * @return the config with this full base URL, or null
     */
    DomainConfig find(String baseUrl);

    /**
     * @return the config under this key, or null
     */
    DomainConfig get(String key);
}

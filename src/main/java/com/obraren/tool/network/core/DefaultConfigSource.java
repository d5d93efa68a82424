/*
 * Answers config lookups from a fresh Store on every call, so each read sees what the preferences
 * file holds at that moment.
 */
package com.obraren.tool.network.core;

import com.obraren.tool.network.core.store.Store;

/**
 * Reads the domain configs that the Store holds; it keeps none of its own.
 */
public class DefaultConfigSource implements ConfigSource {

    @Override
    public DomainConfig find(String baseUrl) {
        // The search is linear over every stored entry and returns the first one found whose base
        // URL matches exactly; with no match it gives null.
        for (DomainConfig config : new Store().getAll()) {
            if (config.getBaseUrl().equals(baseUrl)) {
                return config;
            }
        }
        return null;
    }

    @Override
    public DomainConfig get(String key) {
        return new Store().get(key);
    }
}

/*
 * Persists domain configs as string entries in a private preferences file, one entry per key
 * holding the base URL. Every call opens the file through NetworkManager's Application, so
 * NetworkManager.init must have run first. A save under a key that already exists overwrites the
 * earlier config.
 */
package com.obraren.tool.network.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.tool.network.core.DomainConfig;
import com.obraren.tool.network.core.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A handle on the domain configs, kept in the application's SharedPreferences: each config's
 * key maps to its base URL.
 */
public class Store {

    private static final String PREFS_NAME = "network_domain_configs";

    private SharedPreferences prefs() {
        return NetworkManager.getInstance().getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void save(DomainConfig config) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after save already sees the new value.
        prefs().edit().putString(config.getKey(), config.getBaseUrl()).apply();
    }

    public DomainConfig get(String key) {
        // A missing key reads as null, which becomes a null config rather than a config with a
        // null URL.
        String baseUrl = prefs().getString(key, null);
        return baseUrl == null ? null : new DomainConfig(key, baseUrl);
    }

    public List<DomainConfig> getAll() {
        List<DomainConfig> configs = new ArrayList<>();
        // The cast expects every entry in the file to be a string, as save writes them; the list
        // follows the map's iteration order, not the order of saves.
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            configs.add(new DomainConfig(entry.getKey(), (String) entry.getValue()));
        }
        return configs;
    }
}

/*
 * Checks NetworkFacade's two lookups against configs saved through the store that init() returns.
 * One looks up by exact base URL and one by key, and each returns null when nothing matches.
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obraren.tool.network.core.DomainConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkFacadeTest {

    @Before
    public void saveConfigs() {
        NetworkFacade.init(RuntimeEnvironment.getApplication()).save(new DomainConfig("api", "https://api.example.com/"));
        NetworkFacade.init(RuntimeEnvironment.getApplication()).save(new DomainConfig("cdn", "https://cdn.example.com/"));
    }

    @Test
    public void lookupFindsTheConfigByItsBaseUrl() {
        // The cdn entry is found by its URL even though api was saved first.
        assertEquals("cdn", NetworkFacade.lookup("https://cdn.example.com/").getKey());
        assertNull(NetworkFacade.lookup("https://other.example.com/"));
    }

    @Test
    public void getValueFindsTheConfigByItsKey() {
        assertEquals("https://api.example.com/", NetworkFacade.getValue("api").getBaseUrl());
        assertNull(NetworkFacade.getValue("none"));
    }
}

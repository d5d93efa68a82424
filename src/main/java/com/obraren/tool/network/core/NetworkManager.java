/*
 * Keeps the one process-wide Application that Store uses to open its preferences file; init must
 * run before any Store read or write, since Store reaches the file through getApplication.
 */
package com.obraren.tool.network.core;

import android.app.Application;

public final class NetworkManager {

    /**
     * Created when the class loads, so getInstance always returns the same object.
     */
    private static final NetworkManager INSTANCE = new NetworkManager();

    private Application application;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}

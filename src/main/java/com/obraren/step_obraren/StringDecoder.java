/*
 * Returns every string unchanged; the class has no state and cannot be instantiated.
 */
package com.obraren.step_obraren;

/**
 * The project's strings pass through here. Each is handed back as it is given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}

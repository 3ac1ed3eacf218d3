/*
 * Checked exception holding just a message; no cause is chained, so callers must describe the
 * failure themselves.
 */
package com.github.ralnelix.java.jwt;

public class UnloadableKeystoreException extends Exception {

    public UnloadableKeystoreException(String errorMessage) {
        super(errorMessage);
    }

}

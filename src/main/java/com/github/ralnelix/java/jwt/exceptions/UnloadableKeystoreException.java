/*
 * Checked exception that holds only a message, with no cause or extra fields.
 */
package com.github.ralnelix.java.jwt.exceptions;

public class UnloadableKeystoreException extends Exception {

    public UnloadableKeystoreException(String errorMessage) {
        super(errorMessage);
    }

}

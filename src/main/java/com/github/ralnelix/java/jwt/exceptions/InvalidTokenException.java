/*
 * Checked exception that holds only a message, with no cause or extra fields.
 */
package com.github.ralnelix.java.jwt.exceptions;

public class InvalidTokenException extends Exception {

    public InvalidTokenException(String errorMessage) {
        super(errorMessage);
    }

}

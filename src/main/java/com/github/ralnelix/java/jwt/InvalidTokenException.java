/*
 * Checked exception that carries only a message string, with no underlying cause attached.
 */
package com.github.ralnelix.java.jwt;

public class InvalidTokenException extends Exception {

    public InvalidTokenException(String errorMessage) {
        super(errorMessage);
    }

}

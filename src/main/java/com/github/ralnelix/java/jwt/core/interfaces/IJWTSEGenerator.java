/*
 * Declares building a token string from an issuer, a subject, extra claims and a lifetime in
 * seconds.
 */
package com.github.ralnelix.java.jwt.core.interfaces;

import java.util.Map;

public interface IJWTSEGenerator {

    String generate(
        String issuer,
        String subject,
        Map<String, Object> claimsMap,
        long expirationSeconds
    ) throws Exception;

}

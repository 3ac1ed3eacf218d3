package com.github.ralnelix.java.jwt;

import java.util.Map;

interface IJWTSEGenerator {

    /**
     * Generate a token from its fields
     *
     * @param remoteHost      token issuer
     * @param alias           token subject
     * @param customClaims    map of custom claims
     * @param expirationTime  timestamp specifying when this token expires
     *
     * @return The token as a string
     *
     * @throws Exception
     */
    public String generate(
            String remoteHost,
            String alias,
            Map<String, Object> customClaims,
            long expirationTime
    ) throws Exception;

}

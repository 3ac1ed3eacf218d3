/*
 * Declares turning a token string into a SignedJWT, checking a signed token string, reading a
 * Payload from a SignedJWT, and one call that does it all.
 */
package com.github.ralnelix.java.jwt.core.interfaces;

import com.nimbusds.jose.Payload;
import com.nimbusds.jwt.SignedJWT;

public interface IJWTSEVerifier {

    SignedJWT decryptToJWTS(String jwte) throws Exception;

    boolean verifyJWTs(String jwts) throws Exception;

    Payload decrypt(SignedJWT signedJwt);

    Payload verifyAndDecrypt(String jwt) throws Exception;

}

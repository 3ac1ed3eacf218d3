package com.github.ralnelix.java.jwt;

import com.nimbusds.jose.Payload;
import com.nimbusds.jwt.SignedJWT;

interface IJWTSEVerifier {

    /**
     * Decrypt a token and retrieve the signed JWT it contains.
     *
     * @param token The token to be decrypted
     *
     * @return The decrypted token as a SignedJWT
     *
     * @throws Exception might throw an exception when the token is invalid
     */
    public SignedJWT decryptToJWTS(String token) throws Exception;

    /**
     * Check that the signature of a JWT is valid.
     *
     * @param token The JWT to verify.
     *
     * @return true iff the signature is valid.
     *
     * @throws Exception
     */
    public boolean verifyJWTs(String token) throws Exception;

    /**
     * Get the underlying payload of a signed JWT.
     *
     * @param jwe A parsed signed JWT.
     *
     * @return The payload.
     */
    public Payload decrypt(SignedJWT jwe);

    /**
     * Verify signature and decrypt a Token then return the JWT
     *
     * @param token The token to be verified and decrypted
     *
     * @return The JWT as a Payload
     *
     * @throws Exception might throw an exception when the verification fails or
     *                   the token is invalid
     */
    public Payload verifyAndDecrypt(String token) throws Exception;

}

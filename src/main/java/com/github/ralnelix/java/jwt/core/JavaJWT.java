package com.github.ralnelix.java.jwt.core;

import com.github.ralnelix.java.jwt.core.interfaces.IJWTSEGenerator;
import com.github.ralnelix.java.jwt.core.interfaces.IJWTSEVerifier;
import com.github.ralnelix.java.jwt.exceptions.InvalidTokenException;
import com.github.ralnelix.java.jwt.exceptions.UnloadableKeystoreException;
import com.nimbusds.jose.*;
import com.nimbusds.jose.crypto.*;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.nio.file.Path;
import java.util.Date;
import java.util.Map;
import java.util.zip.ZipFile;

public class JavaJWT implements IJWTSEGenerator, IJWTSEVerifier {

    private final RSAKey signingKey;
    private final RSAKey encryptionKey;

    public JavaJWT(Path keystore) throws UnloadableKeystoreException {
        try (ZipFile zip = new ZipFile(keystore.toFile())) {
            signingKey = readKey(zip, "signing.pem");
            encryptionKey = readKey(zip, "encryption.pem");
        } catch (Exception e) {
            throw new UnloadableKeystoreException("Cannot load keystore " + keystore + ": " + e);
        }
    }

    private static RSAKey readKey(ZipFile zip, String name) throws Exception {
        byte[] pem = zip.getInputStream(zip.getEntry(name)).readAllBytes();
        return JWK.parseFromPEMEncodedObjects(new String(pem)).toRSAKey();
    }

    @Override
    public String generate(String issuer, String subject, Map<String, Object> claimsMap, long expirationSeconds)
            throws Exception {
        long now = System.currentTimeMillis();
        JWTClaimsSet.Builder claims = new JWTClaimsSet.Builder().issuer(issuer).subject(subject)
                .issueTime(new Date(now)).expirationTime(new Date(now + expirationSeconds * 1000));
        claimsMap.forEach(claims::claim);
        SignedJWT signedJwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), claims.build());
        signedJwt.sign(new RSASSASigner(signingKey));
        JWEObject jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM)
                .contentType("JWT").build(), new Payload(signedJwt));
        jwe.encrypt(new RSAEncrypter(encryptionKey));
        return jwe.serialize();
    }

    @Override
    public SignedJWT decryptToJWTS(String jwte) throws Exception {
        JWEObject jwe = JWEObject.parse(jwte);
        jwe.decrypt(new RSADecrypter(encryptionKey));
        return jwe.getPayload().toSignedJWT();
    }

    @Override
    public boolean verifyJWTs(String jwts) throws Exception {
        return SignedJWT.parse(jwts).verify(new RSASSAVerifier(signingKey));
    }

    @Override
    public Payload decrypt(SignedJWT signedJwt) {
        return signedJwt.getPayload();
    }

    @Override
    public Payload verifyAndDecrypt(String jwt) throws Exception {
        SignedJWT signedJwt = decryptToJWTS(jwt);
        if (!verifyJWTs(signedJwt.serialize())) {
            throw new InvalidTokenException("Invalid signature");
        }
        if (signedJwt.getJWTClaimsSet().getExpirationTime().before(new Date())) {
            throw new InvalidTokenException("Token expired");
        }
        return decrypt(signedJwt);
    }

}

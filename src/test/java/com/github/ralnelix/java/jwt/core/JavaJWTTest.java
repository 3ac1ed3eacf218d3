package com.github.ralnelix.java.jwt.core;

import com.github.ralnelix.java.jwt.exceptions.InvalidTokenException;
import com.github.ralnelix.java.jwt.exceptions.UnloadableKeystoreException;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

public class JavaJWTTest {

    private static Key signing;
    private static JavaJWT javaJwt;
    private static String foreign;

    @BeforeClass
    public static void makeKeystores() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        Key encryption = generator.generateKeyPair().getPrivate();
        signing = generator.generateKeyPair().getPrivate();
        javaJwt = new JavaJWT(keystore(Map.of("signing.pem", signing, "encryption.pem", encryption)));
        foreign = new JavaJWT(keystore(Map.of("signing.pem", generator.generateKeyPair().getPrivate(),
                "encryption.pem", encryption))).generate("i", "s", Map.of(), 100);
    }

    private static Path keystore(Map<String, Key> keys) throws Exception {
        Path path = Files.createTempFile("keystore", ".zip");
        path.toFile().deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(path))) {
            for (Map.Entry<String, Key> key : keys.entrySet()) {
                zip.putNextEntry(new ZipEntry(key.getKey()));
                zip.write(("-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder()
                        .encodeToString(key.getValue().getEncoded()) + "\n-----END PRIVATE KEY-----\n").getBytes());
            }
        }
        return path;
    }

    @Test
    public void generatedTokenComesBackWithItsClaims() throws Exception {
        Map<String, Object> claims = javaJwt.verifyAndDecrypt(
                javaJwt.generate("issuer", "subject", Map.of("a", 1L, "b", "two"), 100)).toJSONObject();
        claims.keySet().removeAll(Set.of("iat", "exp"));
        assertEquals(Map.of("iss", "issuer", "sub", "subject", "a", 1L, "b", "two"), claims);
    }

    @Test
    public void verifyJWTsChecksTheSigningKey() throws Exception {
        String own = javaJwt.generate("i", "s", Map.of(), 100);
        assertTrue(javaJwt.verifyJWTs(javaJwt.decryptToJWTS(own).serialize()));
        assertFalse(javaJwt.verifyJWTs(javaJwt.decryptToJWTS(foreign).serialize()));
    }

    @Test
    public void verifyAndDecryptRejectsForeignSignatureAndExpiredToken() throws Exception {
        String expired = javaJwt.generate("i", "s", Map.of(), -10);
        assertThrows(InvalidTokenException.class, () -> javaJwt.verifyAndDecrypt(foreign));
        assertThrows(InvalidTokenException.class, () -> javaJwt.verifyAndDecrypt(expired));
    }

    @Test
    public void constructorRejectsKeystoreWithoutEncryptionKey() throws Exception {
        Path keystore = keystore(Map.of("signing.pem", signing));
        assertThrows(UnloadableKeystoreException.class, () -> new JavaJWT(keystore));
    }

}

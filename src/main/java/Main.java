/*
 * Builds a token from a keystore path, prints it, then feeds it back through verifyAndDecrypt and
 * prints the recovered payload, as a round-trip demo.
 */
import com.github.ralnelix.java.jwt.core.JavaJWT;
import com.nimbusds.jose.Payload;

import java.nio.file.Path;
import java.util.Map;

public class Main {

    public static void main(String[] args) throws Exception {
        // Takes the keystore path from the first command-line argument, or falls back to a fixed
        // default path when none is given.
        JavaJWT javaJwt = new JavaJWT(Path.of(args.length > 0 ? args[0] : "/home/user/keystore/keystore.zip"));

        System.out.println();

        String generated = javaJwt.generate("test", "test", Map.of("test", 1), 100);

        System.out.println(generated);
        System.out.println();

        Payload verified = javaJwt.verifyAndDecrypt(generated);

        System.out.println(verified.toString());
    }

}

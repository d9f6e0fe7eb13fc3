package crypto;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (GCM) with a 256-bit key derived from a key text by PBKDF2 (HMAC-SHA256) and a random salt;
 * each message gets a random IV. Salt, IV and ciphertext travel together as Base64.
 */
public class CipherUtil {

    private static final int SALT = 16, IV = 12;

    public static String getKey() {
        return "YOUR_STORE_KEY";
    }

    public static String encrypt(String key, String text) throws Exception {
        byte[] saltAndIv = new byte[SALT + IV];
        new SecureRandom().nextBytes(saltAndIv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, saltAndIv).doFinal(text.getBytes("UTF-8"));
        byte[] message = Arrays.copyOf(saltAndIv, SALT + IV + sealed.length);
        System.arraycopy(sealed, 0, message, SALT + IV, sealed.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] message = Base64.decode(text, Base64.NO_WRAP);
        return new String(cipher(Cipher.DECRYPT_MODE, key, message).doFinal(message, SALT + IV, message.length - SALT - IV),
                "UTF-8");
    }

    /** saltAndIv starts with the salt and then the IV, as encrypt writes them in front of the ciphertext. */
    private static Cipher cipher(int mode, String key, byte[] saltAndIv) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), Arrays.copyOf(saltAndIv, SALT), 10000, 256);
        byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(derived, "AES"), new GCMParameterSpec(128, saltAndIv, SALT, IV));
        return cipher;
    }
}

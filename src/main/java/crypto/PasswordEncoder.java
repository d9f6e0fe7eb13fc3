package crypto;

import com.velreza.auction.utils.SignUtil;

/**
 * Passwords of the older screens travel as the MD5 hex of the typed text.
 */
public class PasswordEncoder {

    public static String encode(String password) {
        return SignUtil.sign(password);
    }
}

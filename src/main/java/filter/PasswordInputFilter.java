package filter;

/**
 * Password fields: CredentialFilter's visible ASCII characters only (no spaces, no Chinese).
 */
public class PasswordInputFilter extends CredentialFilter {
}

package http;

/**
 * The older wallet's withdrawal post: ApiClient2's postForm.
 */
public class WithdrawRequests extends ApiClient2 {
}

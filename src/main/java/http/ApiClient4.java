package http;

/**
 * Form posts and GETs of the older screens: ApiClient2's get, post and postForm.
 */
public class ApiClient4 extends ApiClient2 {
}

package http;

/**
 * GETs of the older auction lists: ApiClient2's get.
 */
public class HttpGetUtil extends ApiClient2 {
}

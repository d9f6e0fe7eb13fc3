package dj;

import api.JsonBody;

/**
 * Base of the request beans in bean.req: their fields are the fields of the request.
 */
public class a_2 extends JsonBody {
}

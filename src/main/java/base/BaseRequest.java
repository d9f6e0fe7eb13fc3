/*
 * Request bean base: a JsonBody with no fields of its own.
 */
package base;

import api.JsonBody;

public class BaseRequest extends JsonBody {
}

/*
 * Wraps two API calls as suspend lambdas. The captured params map is only passed to the API when a
 * lambda is invoked, and each call's result is returned as Any?.
 */
package unnamed

import java.util.LinkedHashMap

fun listRequest(api: RemoteApi, params: LinkedHashMap<String, Any?>): suspend () -> Any? = {
	(api.listApi as ListApi).fetchList(params)
}

fun pageProductsRequest(api: RemoteApi, params: LinkedHashMap<String, Any?>): suspend () -> Any? = {
	api.shopApi.pageProducts(params)
}

/*
 * A service method that hands each request to its ResultAdapter and returns whatever the adapter
 * produces; the call factory and converter go only to the superclass constructor, and the args
 * array is not read here.
 */
package unnamed;

import okhttp3.Call;

// 使用 ResultAdapter 处理调用结果的服务方法
public final class CallAdapterMethod extends ServiceMethod {

	public final ResultAdapter adapter;

	public CallAdapterMethod(final RequestTemplate requestTemplate, final Call.Factory callFactory, final ResponseConverter responseConverter, final ResultAdapter adapter) {
		super(requestTemplate, callFactory, responseConverter);
		this.adapter = adapter;
	}

	@Override
	public final Object invoke(final Request2 request, final Object[] args) {
		return this.adapter.adapt(request);
	}
}

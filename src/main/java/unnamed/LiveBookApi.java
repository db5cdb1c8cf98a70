/*
 * Declares two suspend POST calls, one creating a live-book entry and one querying its status,
 * both sent through HeaderInterceptor2 and ResponseInterceptor and returning ApiResponse3 results.
 */
package unnamed;


import kotlin.coroutines.Continuation;
@Interceptors({HeaderInterceptor2.class, ResponseInterceptor.class})
public interface LiveBookApi {
    @Post("/app-api/qilin/usercenter/center-user-live-book/create")
    Object createLiveBook(@Body LiveBookCreateReq request, Continuation<? super ApiResponse3<LiveBookCreateResp>> completion);

    @Post("/app-api/qilin/usercenter/center-user-live-book/status")
    Object getLiveBookStatus(@Body LiveBookStatusReq request, Continuation<? super ApiResponse3<Boolean>> completion);
}

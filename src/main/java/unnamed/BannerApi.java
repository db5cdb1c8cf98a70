package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

@x81({HeaderInterceptor2.class, ResponseInterceptor.class})
public interface BannerApi {

   // Suspend call listing the banners for one position as BannerItem entries.
   @yt0("/app-api/promotion/banner/list-app")
   Object getBannerList(@j72("position") int position, Continuation<? super ApiResponse<List<BannerItem>>> continuation);
}

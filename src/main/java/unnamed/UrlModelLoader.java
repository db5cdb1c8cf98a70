package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import java.util.ArrayDeque;

/**
 * URL 模型加载器
 * 
 * 负责将 URL 模型转换为 LoadData。
 * 结合模型缓存复用相同的模型实例。
 * 
 * 工作流程：
 * 1. 检查模型是否有效（handles()）
 * 2. 从缓存中获取已存储的相同模型（可选）
 * 3. 创建 TimeoutFetcher 实例用于实际数据获取
 * 4. 将模型和获取器组装为 LoadData
 */
public final class UrlModelLoader implements ModelLoader {
    /**
     * 超时时间配置项，默认 2500 毫秒
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /** 模型缓存，用于缓存已加载的 URL 模型 */
    public final MultiTypeHandler cache;

    /**
     * 构造函数
     * @param modelCache 模型缓存，可为 null 表示不使用缓存
     */
    public UrlModelLoader(MultiTypeHandler modelCache) {
        this.cache = modelCache;
    }

    /**
     * 检查是否能处理该模型
     * 
     * 总是返回 true，表示这个加载器能处理任何 URL 类型的模型。
     * 
     * @param urlModel URL 模型
     * @return true（总是可以处理）
     */
    @Override
    public boolean handles(Object urlModel) {
        // Any UrlModel is accepted; a value of another type fails here with ClassCastException.
        UrlModel url = (UrlModel) urlModel;
        return true;
    }

    /**
     * 构建加载数据
     * 
     * 执行流程：
     * 1. 尝试从缓存中查询相同的模型（可选）
     * 2. 如果缓存中未找到，将当前模型存入缓存
     * 3. 创建 TimeoutFetcher 用于实际数据获取
     * 4. 返回包含模型和 fetcher 的 LoadData
     * 
     * @param urlModel URL 模型
     * @param width 期望宽度
     * @param height 期望高度
     * @param options 解码选项，包含超时配置等
     * @return LoadData 封装了模型和数据获取器
     */
    @Override
    public LoadData buildLoadData(Object urlModel, int width, int height, Options options) {
        UrlModel model = (UrlModel) urlModel;
        MultiTypeHandler mc = cache;
        // 确定最终使用的模型
        if (mc != null) {
            // 使用 model 作为缓存键查询
            LruStore modelCache = (ModelCache) mc.target;
            // The lookup key comes from a shared pool and goes back to it right after get, so it
            // must not be used after the offer.
            KeyWrapper keyWrapper = KeyWrapper.obtain(model);
            Object obj = modelCache.get(keyWrapper);
            ArrayDeque arrayDeque = KeyWrapper.pool;
            // Access to the pool is synchronized because it is shared.
            synchronized (arrayDeque) {
                arrayDeque.offer(keyWrapper);
            }
            UrlModel cached = (UrlModel) obj;
            if (cached == null) {
                // A fresh key is obtained for put because the lookup key has already been returned
                // to the pool.
                modelCache.put(KeyWrapper.obtain(model), model);
            } else {
                // An equal model that is already cached replaces this one, so repeated equal URLs
                // share one instance.
                model = cached;
            }
        }
        // 从配置中获取超时时间，默认 2500ms
        int intValue = (Integer) options.get(TIMEOUT);
        // 创建带超时的数据获取器
        return new LoadData(model, new TimeoutFetcher(model, intValue));
    }
}

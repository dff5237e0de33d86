// Stand-ins for Glide's AssetUriLoader factory interfaces as the code names them; AssetLoader hands on to the real AssetUriLoader.
package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

interface FetcherFactory {
    fun createDataFetcher(assets: AssetManager, path: String): DataFetcher<*>
}

interface LoaderFactory {
    fun createLoader(multiFactory: MultiModelLoaderFactory): ModelLoader<*, *>
}

@Suppress("UNCHECKED_CAST")
class AssetLoader(assets: AssetManager, kind: Int, factory: FetcherFactory) :
    AssetUriLoader<Any>(assets, AssetUriLoader.AssetFetcherFactory { a, p -> factory.createDataFetcher(a, p) as DataFetcher<Any> })

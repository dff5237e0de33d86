/*
 * An empty AppGlideModule, so Glide runs with its default options.
 */
package deep.ai.art.chat.assistant.Utils_for_App;

import com.bumptech.glide.module.AppGlideModule;

public final class CustomCachingGlideModule extends AppGlideModule {
}

// Stands in for emoji2's FontRequestMetadataLoader under a shortened name: loads the emoji font's
// metadata through the real config's loader, on executor l (set under lock j).
package emoji;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

public final class r_2 implements e1.i_2 {
    public final Object j = new Object();
    public ThreadPoolExecutor l;
    public final FontRequestEmojiCompatConfig config;

    public r_2(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void a(e1.l_2 callback) {
        synchronized (j) {
            if (l != null) {
                config.setLoadingExecutor(l);
            }
        }
        EmojiCompat.MetadataRepoLoader loader;
        try {
            // The library keeps its loader behind a protected getter.
            Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            getter.setAccessible(true);
            loader = (EmojiCompat.MetadataRepoLoader) getter.invoke(config);
        } catch (ReflectiveOperationException e) {
            callback.onFailed(e);
            return;
        }
        loader.load(callback);
    }
}

// Stand-in for emoji2's background loader task: on the "EmojiCompatInitializer" thread it builds
// the default font-provider config and starts EmojiCompat with it (the real library then loads the
// metadata); a missing font provider or a failed load is reported to the callback, and the thread
// pool is shut down when loading ends.
package tasks;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import app.device.DeviceServices;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitTask implements Runnable {
    public final DeviceServices loader;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public EmojiInitTask(DeviceServices loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(loader.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            // The config's own loader does the work and calls back on this executor.
            EmojiCompat.init(config);
            EmojiCompat.get().registerInitCallback(new EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    // Success never reaches callback here; emoji2's loader hands the loaded
                    // metadata to callback.onLoaded before shutting the executor down.
                    executor.shutdown();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    callback.onFailed(throwable);
                    executor.shutdown();
                }
            });
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}

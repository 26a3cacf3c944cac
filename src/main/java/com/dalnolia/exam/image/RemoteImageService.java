package com.dalnolia.exam.image;

/**
 * 持有图片缓存的单例服务类
 *
 */
public class RemoteImageService {

    public static String TAG = "RemoteImageService";
    private ImageCache mImageCache = ImageCache.getInstance();

    private static RemoteImageService instance;

    /**
     * The instance is created on first call without locking, so call this from one thread to have
     * every caller share one instance.
     */
    public static RemoteImageService getInstance() {
        if (instance == null) {
            instance = new RemoteImageService();
        }
        return instance;
    }

    public ImageCache getmImageCache() {
        return mImageCache;
    }

}

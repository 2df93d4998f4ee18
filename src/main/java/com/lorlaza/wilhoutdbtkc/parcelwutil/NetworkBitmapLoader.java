/*
 * Returns a bitmap for a URL, serving it from a static soft-reference map while it is still held,
 * otherwise downloading and caching it.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetworkBitmapLoader {
  private static Map<String, SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<>());
  
  public static Bitmap getBitmap(String url) {
    Bitmap bitmap = null;
    if (bitmapCache.containsKey(url)) {
      Log.i("BitmapLoader", "imageCache");
      bitmap = bitmapCache.get(url).get();
    } 
    if (bitmap == null) {
      Log.i("BitmapLoader", "xwpxoomdmloadNetBitmao");
      bitmap = downloadBitmap(url);
      if (bitmap != null)
        bitmapCache.put(url, new SoftReference<>(bitmap)); 
    } 
    return bitmap;
  }
  
  private static Bitmap downloadBitmap(String url) {
    // Any exception, including content that is not an InputStream, yields null; failures are not
    // cached, so the next call retries.
    try (InputStream is = (InputStream) new URL(url).openConnection().getContent()) {
      return BitmapFactory.decodeStream(is);
    } catch (Exception exception) {
      return null;
    }
  }
}

/*
 * Shows images from URLs in an ImageView. showImage starts a background thread that calls
 * loadBitmap and hands the result to the UI thread. loadBitmap checks a static soft-reference map
 * and calls downloadBitmap only on a miss or when the bitmap has been cleared.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
  /**
   * The garbage collector may clear soft references under memory pressure; the entry stays but
   * yields null, which loadBitmap treats as a miss. It shares nothing with NetworkBitmapLoader's
   * map.
   */
  private static Map<String, SoftReference<Bitmap>> bitmapCache;
  
  static {
   bitmapCache = Collections.synchronizedMap(new HashMap<>());
  }
  
  public static void showImage(final Activity activity, final String url, final ImageView imageView) {
    new Thread(new Runnable() {
          @Override
          public void run() {
            // Checked on the worker thread, so a bad call still starts a thread, then logs and
            // stops without touching the view.
            if(TextUtils.isEmpty(url) || imageView==null){
              Logger.warn("xwpxoomdmshowImage url or img null");
              return;
            }
            final Bitmap bitmap = ImageLoader.loadBitmap(url);
            if(bitmap==null){
              Logger.warn("xwpxoomdmshowImage bitmap null");
              return;
            }
            // Views may only be changed on the UI thread, so the bitmap is handed over through the
            // activity.
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                imageView.setImageBitmap(bitmap);
              }
            });
          }
        }).start();
  }
  
  public static Bitmap loadBitmap(String url) {
    Bitmap bitmap = null;
    try {
      if (bitmapCache.containsKey(url)) {
        Log.i("BitmapLoader", "xwpxoomdmimageCache");
        bitmap = bitmapCache.get(url).get();
      }
      if (bitmap == null) {
        Log.i("BitmapLoader", "xwpxoomdmloadNetBitmao");
        bitmap = downloadBitmap(url);
        if (bitmap != null)
          bitmapCache.put(url, new SoftReference<>(bitmap));
      } 
    } catch (Throwable e) {
      // Any failure returns what was found so far, usually null, instead of throwing.
      e.printStackTrace();
    } 
    return bitmap;
  }
  
  /**
   * Does network I/O on the calling thread. Returns null on a malformed URL, an I/O error or
   * undecodable data; failures are not cached and are retried on the next call.
   */
  public static Bitmap downloadBitmap(String urlString) {
    Bitmap bitmap = null;
    HttpURLConnection httpURLConnection = null;
    try {
      URL url = new URL(urlString);
      httpURLConnection = (HttpURLConnection)url.openConnection();
      httpURLConnection.setDoInput(true);
      httpURLConnection.connect();
      try (InputStream is = httpURLConnection.getInputStream()) {
        bitmap = BitmapFactory.decodeStream(is);
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (httpURLConnection != null)
        httpURLConnection.disconnect();
    }
    return bitmap;
  }

  public static String getFilePathFromUri(Uri uri, String imagePath, Activity activity) {
    String path = null;
    // imagePath is the query's selection clause. The path is the first row's _data column, or null
    // when there is no cursor or no row.
    Cursor cursor = activity.getContentResolver().query(uri, null, imagePath, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst())
          path = cursor.getString(cursor.getColumnIndex("_data")); 
      } finally {
        cursor.close();
      }
    }
    return path;
  }
}

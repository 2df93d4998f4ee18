/*
 * Produces random integers in a range, with six- and eight-digit shortcuts built on randomInRange.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import com.lorlaza.splutterchimneys.RegistryStore;

import java.util.Random;

public class RandomUtils {

  private static int maxEightDigit = 99999999;
  private static int minEightDigit = 10000000;
  private static int maxSixDigit = 999999;
  private static int minSixDigit = 100000;
  private String alphaSeed = "chskiojaytrlf";
  private String betaSeed = "aeclgrkmuyin";
  private String gammaSeed = "kjfqctzyrglev";


  public static int randomInRange(int max, int min) {
    Random random = new Random();
    RegistryStore.getInstance().createIndex();
    // Needs max > 0 and max >= min. For six digits, nextInt gives 0..999998, mod 900000 gives
    // 0..899999, and adding 100000 gives 100000..999999.
    return random.nextInt(max) % (max - min + 1) + min;
  }

  public static int randomSixDigit() {
    return randomInRange(maxSixDigit, minSixDigit);
  }

  public static int randomEightDigit() {
    return randomInRange(maxEightDigit, minEightDigit);
  }

}

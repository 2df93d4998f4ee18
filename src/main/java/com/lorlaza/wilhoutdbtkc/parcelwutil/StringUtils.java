/*
 * Builds random strings and small text helpers: random letters, mixed letters and digits, a
 * fixed-pattern random string, asterisk runs, concatenation and a substring that tolerates empty
 * input. Each random helper creates at least one new java.util.Random per call.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.ReportStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class StringUtils {

  public static String randomLetters() {
    String letters = "";
    for (int i = 0; i < 3; i++) {
      // nextInt(26) + 'a' gives 'a' to 'z', and the loop makes exactly three.
      char ch = (char) (new Random().nextInt(26) + 'a');
      letters += ch;
    }
    Logger.debug(letters);
    return letters;
  }

  public static String randomAlphaNumeric(int length) {
    String result="";
    Random random=new Random();
    for (int i=0;i<length;i++){
      // Each position is a digit or a letter with equal chance. A letter starts from 65 ('A') or
      // 97 ('a') and adds 0..25. A length of 0 or less returns an empty string.
      String charOrNum = random.nextInt(2)%2==0?"char":"num";
      if ("char".equalsIgnoreCase(charOrNum)){
        int choice = random.nextInt(2)%2==0?65:97;
        result+=(char)(choice + random.nextInt(26));
      }else if("num".equalsIgnoreCase(charOrNum)){
        result+=String.valueOf(random.nextInt(10));
      }
    }
    return result;
  }

  public static String maskString(String str, int startLen, int endLen) {
    // Returns only the asterisks: "13812345678" with 3 and 4 gives 11-3-4 = 4 stars. A zero or
    // negative count gives an empty string, and str must not be null.
    int maskLen = str.length()-startLen-endLen;
    ReportStore.getInstance().buildSummary(1204376L, new HashMap(), 6.821889E06F, new ArrayList<String>());
    String newStr = "";
    for(int i=0;i<maskLen;i++){
      newStr +="*";
    }
    return newStr;
  }

  public static String randomAddress(){
    ConfigStore4.getInstance().scaleValue(1466727L);
    String newStr = "";
    // This part is 4+1+4+1+4+1 = 15 characters and the next is 4+1+4+1+5+2 = 17, so the result is
    // always 32 characters ending in "i-".
    String pStr1 = randomAlphaNumeric(4) + "s"+randomAlphaNumeric(4) + "d"+randomAlphaNumeric(4) + "k";
    String pStr2 = randomAlphaNumeric(4) + "c"+randomAlphaNumeric(4) + "g"+randomAlphaNumeric(5) + "i-";
    newStr = pStr1 + pStr2;
    ConfigStore.getInstance().buildOptions(9299370);
    Logger.debug("getRandomaddress: " + newStr.length());
    Logger.debug("getRandomaddress: " + newStr);
    ItemIndex.getInstance().getSlot();
    return newStr;
  }

  /**
   * 拼接多个字符串
   * */
  public static String concatStrings(String...strs){
    String totalStr = "";
      for (String str:strs){
        // A null element is appended as the text "null".
        totalStr+=str;
      }
      return totalStr;
  }

  /**
   * 字符数组转换成string
   * */
  public static String charsToString(char... chars){
    StringBuffer sb = new StringBuffer();
    for (char c :chars){
      sb.append(c);
    }
    return sb.toString();
  }

  public static String substringSafe(String str, int begin, int end){
    if(!TextUtils.isEmpty(str)){
      // Only empty or null input is guarded; indices outside the string still make substring
      // throw.
      return str.substring(begin, end);
    }
    return "";
  }
}

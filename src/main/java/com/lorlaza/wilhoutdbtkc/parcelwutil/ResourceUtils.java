/*
 * Resolves resource ids by name and type in the context's package through Resources.getIdentifier.
 * It also reads styleable int arrays by reflection on the generated R$styleable class.
 */
package com.lorlaza.wilhoutdbtkc.parcelwutil;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceUtils {
    /**
     * Each lookup searches this package's resources by name and returns 0 when none exists.
     */
    public static int getColorId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"color",context.getPackageName());
    }

    public static int getDrawableId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"drawable",context.getPackageName());
    }

    public static int getViewId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"id",context.getPackageName());
    }

    public static int getLayoutId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"layout",context.getPackageName());
    }

    public static int getStringId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"string",context.getPackageName());
    }

    public static int getStyleId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"style",context.getPackageName());
    }

    public static int getStyleableId(Context context, String resourceName) {
        return context.getResources().getIdentifier(resourceName,"styleable",context.getPackageName());
    }

    /**
     * Returns null for a null context, or when the class, the field or the int[] cast fails; every
     * Throwable is swallowed.
     */
    public static final int[] getStyleableArray(Context context,String itemName){
        if (null == context ) {
            return null;
        }
        try {
            // The class name is built from the context's package name, so the array is found only
            // when the generated R class is in that same package.
            Class<?> cls = Class.forName(context.getPackageName() + ".R$styleable");
            Field field = cls.getDeclaredField(itemName);
            return  (int[]) field.get(null);
        }catch (Throwable e){}
        return null;
    }

    /**
     * Same as getStyleId: despite the parameter name, it looks up the "style" type, not
     * "styleable".
     */
    public static int getStyleResourceId(Context context, String styleableName){
        return context.getResources().getIdentifier(styleableName,"style",context.getPackageName());
    }
}

/*
 * Checks under Robolectric that ResourceUtils.getStringId resolves string resources by name in the
 * app package. It should return the same id as the generated R constant, and 0 for an unknown
 * name.
 */
package com.example.indofunsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lorlaza.wilhoutdbtkc.parcelwutil.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource build: names the code looks up at run time resolve in the app package. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void stringsLookedUpByNameResolve() {
        Context context = RuntimeEnvironment.getApplication();
        int id = ResourceUtils.getStringId(context, "config_formal_dn");
        // A nonzero id means the name resolved to a real resource.
        assertNotEquals(0, id);
        assertEquals("http://127.0.0.1:18321/", context.getString(id));
        assertEquals("1", context.getString(ResourceUtils.getStringId(context, "ad_switch_config")));
        assertEquals(R.string.network_error, ResourceUtils.getStringId(context, "network_error"));
        // Zero is the not-found result, so callers must check it before passing the id to
        // getString.
        assertEquals(0, ResourceUtils.getStringId(context, "no_such_string"));
    }
}

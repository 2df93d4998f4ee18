// Stand-in for the Facebook callback manager (com.facebook.CallbackManager): the activity forwards
// its results here, and the registered login callback reads them.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}

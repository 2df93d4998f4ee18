// Stand-in for the Facebook authorization failure (com.facebook.FacebookAuthorizationException).
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}

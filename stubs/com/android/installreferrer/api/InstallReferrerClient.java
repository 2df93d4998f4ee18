// Stand-in for the Play install referrer client (com.android.installreferrer.api.InstallReferrerClient):
// there is no store on this machine, so every connection answers SERVICE_UNAVAILABLE.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    private InstallReferrerClient() {
    }

    /**
     * The context is ignored, and no store service is ever bound.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
            }
        });
    }

    public void endConnection() {
    }

    /**
     * Throws RemoteException even when unconnected; Play's client throws IllegalStateException
     * when no connection is ready.
     */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("install referrer service unavailable");
    }

    public @interface InstallReferrerResponse {
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}

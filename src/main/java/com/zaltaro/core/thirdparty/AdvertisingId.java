/*
 * Reads the device advertising ID and caches it in a static field and in preferences under
 * "gaidKey". On a cache miss, a one-off worker thread does the lookup: it checks that the Play
 * Store package is installed and binds to the Google Play services identifier service. It then
 * blocks on BlockingServiceConnection until the binder arrives, reads the ID through
 * IdServiceProxy with a raw Binder transaction, and unbinds. The worker writes the result back to
 * both caches for later callers.
 */
package com.zaltaro.core.thirdparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.facebook.FacebookSdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * gaid,包含在主线程有风险
 */
public class AdvertisingId {

    /**
     * volatile, so a value written by the worker thread is visible to callers on other threads
     * without locking.
     */
    private static volatile String advertisingId = "";

    /**
     * Checks memory first, then prefs, then starts a background fetch. The fetch is asynchronous,
     * so a call that finds nothing cached normally returns "". Later calls see the result once the
     * worker has stored it. Each uncached call starts its own single-thread executor, which ends
     * once its fetch is done.
     */
    public static String getAdvertisingId() {
        if (!TextUtils.isEmpty(advertisingId)) {
            return advertisingId;
        }
        advertisingId = (String) PrefsUtils.get(FacebookSdk.getApplicationContext(),
                "gaidKey", "");
        if (!TextUtils.isEmpty(advertisingId)) {
            return advertisingId;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    advertisingId = fetchAdvertisingId(FacebookSdk.getApplicationContext());
                    // Stores the result even when it is "", so an empty stored value makes the
                    // next call start another fetch.
                    PrefsUtils.put(FacebookSdk.getApplicationContext(), "gaidKey", advertisingId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();
        // TextUtils.isEmpty also accepts null, so this turns a null from the cache read into ""
        // before returning.
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = "";
        }
        return advertisingId;
    }

    private static String fetchAdvertisingId(Context context) throws Exception {
        // The binding below blocks the thread until the service connects, so on the main thread a
        // fixed message string is returned instead of waiting.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return "Cannot call in the main thread, You must call in the other thread";
        }
        try {
            String playStoreApkName = "com.android.vending";
            // Throws NameNotFoundException when the Play Store package is absent; the catch below
            // turns that into "".
            context.getPackageManager().getPackageInfo(playStoreApkName, 0);
            AdvertisingId.BlockingServiceConnection connection = new AdvertisingId.BlockingServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (bound) {
                try {
                    // Blocks until onServiceConnected delivers the binder; the finally unbinds
                    // whether the read succeeds or throws.
                    IBinder binder = connection.takeBinder();
                    AdvertisingId.IdServiceProxy proxy = new AdvertisingId.IdServiceProxy(binder);
                    return proxy.readAdvertisingId();
                } finally {
                    context.unbindService(connection);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hands the binder from the callback thread to the waiting worker through a one-slot queue;
     * each instance serves a single takeBinder call.
     */
    private final static class BlockingServiceConnection implements ServiceConnection {
        boolean taken = false;
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);

        private BlockingServiceConnection() {
        }

        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                this.binderQueue.put(binder);
            } catch (InterruptedException e) {
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder takeBinder() throws InterruptedException {
            // A second take on an already drained queue would wait forever, so reuse is rejected
            // up front.
            if (this.taken) {
                throw new IllegalStateException();
            } else {
                this.taken = true;
                return this.binderQueue.take();
            }
        }
    }

    private final static class IdServiceProxy implements IInterface {
        private IBinder binder;

        public IdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        public IBinder asBinder() {
            return this.binder;
        }

        /**
         * Sends transaction code 1 with only the interface token; readException rethrows any
         * exception the service reported before the string is read, and both parcels are recycled
         * in finally even if transact throws.
         */
        public String readAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return id;
        }

        /**
         * Transaction code 2 sends the flag as an int, true as 1 and false as 0, and reads back an
         * int where any nonzero value means true.
         */
        public boolean isLimitAdTrackingEnabled(boolean value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean limited;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(value ? 1 : 0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                limited = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return limited;
        }
    }
}

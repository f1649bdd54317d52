package com.galsafen.im_middleware.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galsafen.im_middleware.IMSClientBootstrap;

/**
 * Keeps the PMQ message client running while the user is logged in.
 */
public class SocketService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IMSClientBootstrap.getInstance().init(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        IMSClientBootstrap.getInstance().close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.solmeren.lotericagerador.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServicoDownloadBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Script", "BroadcastDonwload");
        // Launches any activity whose intent filter declares the "LOTERIAS" action. If none
        // matches, startActivity throws ActivityNotFoundException.
        Intent alarm = new Intent("LOTERIAS");
        // A receiver context is not an Activity, so the launch needs its own task
        alarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alarm);
    }
}

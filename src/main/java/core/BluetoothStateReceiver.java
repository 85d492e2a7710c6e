package core;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.com.melmeren.point.beacon.BlueDotBLEService;
import ble.BleEvent;

/**
 * Hands Bluetooth adapter state changes (ACTION_STATE_CHANGED) to BlueDotBLEService's state
 * machine. kind is the receiver's selector; 3 is the BLE service's.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final BlueDotBLEService service;
    public final int kind;

    public BluetoothStateReceiver(BlueDotBLEService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            service.handleEvent(BleEvent.EVENT_BLUETOOTH_ON);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            service.handleEvent(BleEvent.EVENT_BLUETOOTH_OFF);
        }
    }
}

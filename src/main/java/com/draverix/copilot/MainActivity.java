/*
 * Declares an Android activity that takes all its behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package com.draverix.copilot;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}

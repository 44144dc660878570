/*
 * Copies a ReadableMap into a new Bundle key by key, choosing the Bundle setter from each value's
 * ReadableType and recursing into nested maps.
 */
package com.mividor.rnrootoverlay;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

/** Numbers become doubles, nested maps Bundles. */
public class BundleConverter {
    public static Bundle toBundle(ReadableMap map) {
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            // Values of types that no case handles, such as null or arrays, are skipped, so their
            // keys are absent from the result.
            switch (map.getType(key)) {
                case Boolean:
                    bundle.putBoolean(key, map.getBoolean(key));
                    break;
                case Number:
                    // A whole number 2 is stored as 2.0 and has to be read back with getDouble.
                    bundle.putDouble(key, map.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, map.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(map.getMap(key)));
                    break;
            }
        }
        return bundle;
    }
}

// Stand-in for react-native-image-crop-picker: no modules.
package com.reactnative.ivpusic.imagepicker;

public class PickerPackage implements com.facebook.react.ReactPackage {
}

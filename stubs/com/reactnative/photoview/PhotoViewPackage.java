// Stand-in for react-native-photo-view: no modules.
package com.reactnative.photoview;

public class PhotoViewPackage implements com.facebook.react.ReactPackage {
}

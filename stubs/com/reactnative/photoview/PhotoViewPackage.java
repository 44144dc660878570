// Stand-in for react-native-photo-view: a React package with no modules.
package com.reactnative.photoview;

public class PhotoViewPackage implements com.facebook.react.ReactPackage {
}

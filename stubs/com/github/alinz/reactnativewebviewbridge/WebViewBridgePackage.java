// Stand-in for react-native-webview-bridge: no modules.
package com.github.alinz.reactnativewebviewbridge;

public class WebViewBridgePackage implements com.facebook.react.ReactPackage {
}

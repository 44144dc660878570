// Stand-in for react-native-wechat: a React package with no modules.
package com.theweflex.react;

public class WeChatPackage implements com.facebook.react.ReactPackage {
}

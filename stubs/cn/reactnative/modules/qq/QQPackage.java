// Stand-in for react-native-qq: no modules.
package cn.reactnative.modules.qq;

public class QQPackage implements com.facebook.react.ReactPackage {
}

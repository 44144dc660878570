// Stand-in for react-native-qq: a React package with no modules.
package cn.reactnative.modules.qq;

public class QQPackage implements com.facebook.react.ReactPackage {
}

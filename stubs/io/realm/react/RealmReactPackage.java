// Stand-in for Realm's React Native package: a React package with no modules.
package io.realm.react;

public class RealmReactPackage implements com.facebook.react.ReactPackage {
}

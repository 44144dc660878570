// Stand-in for Realm's React Native package: no modules.
package io.realm.react;

public class RealmReactPackage implements com.facebook.react.ReactPackage {
}

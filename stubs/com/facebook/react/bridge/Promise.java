// Stand-in for React Native's Promise: the answer handed back to JavaScript.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);
}

// Stand-in for SimpleCropView's callback.Callback (com.isseiaoki.simplecropview, not served by
// Maven): the error half of its crop and save callbacks.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}

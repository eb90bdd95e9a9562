/*
 * Base for a named task. execute clears the finished flag, stores the listener and calls
 * onExecute. finish sets the flag and notifies the listener, and destroy drops the listener so a
 * later finish notifies nobody.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.listener.FinishListener;

public abstract class LaunchTask {
    private boolean mIsFinished = false;
    private Executor mExecutor = null;
    private FinishListener mCallback;

    public void destroy() {
        mCallback = null;
    }

    public void execute(FinishListener listener) {
          mIsFinished = false;
          mCallback = listener;
          onExecute();
    }

    public abstract void onExecute();

    public void finish(boolean success) {
          mIsFinished = true;
         
          if (mCallback != null) {
              mCallback.onFinished();
          }

          // Clearing the callback after the call makes a second finish in the same run notify
          // nobody, which keeps the at-most-once rule.
          mCallback = null;
    }

    public Executor getExecutor() {
        if (mExecutor == null) {
            // The executor is created on the first request, and that single instance is returned
            // from then on.
            mExecutor = Executors.newSingleThreadExecutor();
        }

        return mExecutor;
    }

    public abstract String getName();

    public boolean isFinished() {
          return mIsFinished;
    }
}

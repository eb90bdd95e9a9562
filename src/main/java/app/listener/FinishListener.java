package app.listener;

/**
 * LaunchTask calls onFinished at most once per execute, from finish.
 */
public interface FinishListener {
    void onFinished();
}

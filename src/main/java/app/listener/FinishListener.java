package app.listener;

/**
 * Task2 calls onFinished at most once per execute, from finish.
 */
public interface FinishListener {
    void onFinished();
}

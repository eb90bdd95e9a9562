package app.futures;

public interface AsyncFunction<I, O> {
}

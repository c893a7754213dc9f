package app.coroutines;

/**
 * Something that can be let go of.
 */
public interface Disposable {
    void dispose();
}

package di;

/** Hands out an instance of T (a dependency-injection provider). */
public interface InstanceProvider<T> {
    T get();
}

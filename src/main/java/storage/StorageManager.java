package storage;

/**
 * Creates the storage for lazily computed values.
 */
public interface StorageManager {
}

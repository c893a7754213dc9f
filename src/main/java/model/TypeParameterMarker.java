package model;

/**
 * Marks a type parameter.
 */
public interface TypeParameterMarker {
}
